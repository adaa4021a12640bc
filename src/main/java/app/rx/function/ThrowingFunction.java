package app.rx.function;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Maps a non-null input to a result, allowing checked exceptions.
 */
public interface ThrowingFunction<T, R> {
    R apply(@NonNull T t) throws Exception;
}

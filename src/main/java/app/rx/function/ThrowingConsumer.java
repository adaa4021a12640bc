package app.rx.function;

/**
 * Consumes a value and, unlike java.util.function.Consumer, may throw checked exceptions.
 */
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}

/*
 * Builds RxJava schedulers through lazy holder classes, each creating its scheduler when the
 * holder class is first initialized. The static block touches all four holders, so loading
 * RxSchedulers creates the single, new-thread, I/O and computation schedulers in that order. Only
 * the single scheduler is kept in a field.
 */
package app.rx.schedulers;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.Objects;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public final class RxSchedulers {
    @NonNull
    public static final SingleScheduler single;

    public static final class ComputationHolder {
        public static final ComputationScheduler instance = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final IoScheduler instance = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final NewThreadScheduler instance = new NewThreadScheduler();
    }

    public static final class SingleHolder {
        public static final SingleScheduler instance = new SingleScheduler();
    }

    // every holder must yield a scheduler; failures are rethrown through ExceptionHelper
    static {
        SingleScheduler singleScheduler;
        try {
            // Reading the field triggers SingleHolder's class initialization, which constructs the
            // scheduler.
            singleScheduler = SingleHolder.instance;
            Objects.requireNonNull(singleScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            // wrapOrThrow rethrows Errors and returns runtime exceptions, wrapping checked ones; a
            // non-Error thrown from this static initializer surfaces as
            // ExceptionInInitializerError.
            throw ExceptionHelper.wrapOrThrow(e);
        }
        single = singleScheduler;
        try {
            // The new-thread, I/O and computation instances are only null-checked here and never
            // stored, so they stay reachable only through their holders.
            Objects.requireNonNull(NewThreadHolder.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        try {
            Objects.requireNonNull(IoHolder.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        try {
            Objects.requireNonNull(ComputationHolder.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
}

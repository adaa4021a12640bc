package app.rx.schedulers;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.Objects;

import scheduling.ComputationPool;
import scheduling.IoPool;
import scheduling.SchedulerState;

/**
 * Loading this class initializes every holder below, since the static block reads each instance.
 */
public final class RxSchedulers {
    @NonNull
    public static final io.reactivex.rxjava3.internal.schedulers.b_2 single;

    /**
     * The JVM runs each holder's initializer only once, under its class-initialization lock.
     */
    public static final class ComputationHolder {
        public static final ComputationPool instance = new ComputationPool();
    }

    public static final class IoHolder {
        public static final IoPool instance = new IoPool();
    }

    public static final class NewThreadHolder {
        public static final io.reactivex.rxjava3.internal.schedulers.a_2 instance = new io.reactivex.rxjava3.internal.schedulers.a_2();
    }

    public static final class SingleHolder {
        public static final io.reactivex.rxjava3.internal.schedulers.b_2 instance = new io.reactivex.rxjava3.internal.schedulers.b_2();
    }

    // every holder must yield a scheduler; failures are rethrown through ExceptionHelper
    static {
        io.reactivex.rxjava3.internal.schedulers.b_2 singleScheduler;
        try {
            singleScheduler = SingleHolder.instance;
            // A null here throws, so class loading fails instead of exposing a null scheduler.
            Objects.requireNonNull(singleScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.b(e);
        }
        // Assigned only after the check passes, so single is never null once the class has loaded.
        single = singleScheduler;
        try {
            Objects.requireNonNull(NewThreadHolder.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.b(e);
        }
        try {
            Objects.requireNonNull(IoHolder.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.b(e);
        }
        int state = SchedulerState.value;
        try {
            Objects.requireNonNull(ComputationHolder.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.b(e);
        }
    }
}

package app.coroutines.dispatch;

import common.Unit;

import coroutine.CancellableContinuation;
import coroutine.CancellableContinuationImpl;

/**
 * Resumes the stored continuation with Unit, which carries no value, passing along the dispatcher
 * it holds.
 */
public final class DispatchedResumeRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final kotlinx.coroutines.android.a_2 dispatcher;

    @Override
    public final void run() {
        this.continuation.resumeOn(this.dispatcher, Unit.INSTANCE);
    }

    public DispatchedResumeRunnable(CancellableContinuationImpl continuationImpl, kotlinx.coroutines.android.a_2 handlerDispatcher) {
        this.continuation = continuationImpl;
        this.dispatcher = handlerDispatcher;
    }
}

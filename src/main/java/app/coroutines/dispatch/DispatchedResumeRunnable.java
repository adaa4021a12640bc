/*
 * Wraps a cancellable continuation and its handler dispatcher in a Runnable, so a posted task can
 * later wake the suspended coroutine.
 */
package app.coroutines.dispatch;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

public final class DispatchedResumeRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final HandlerContext dispatcher;

    @Override
    public final void run() {
        // Resumes with Unit on the calling thread, skipping a second dispatch when the
        // continuation's context uses this same dispatcher.
        this.continuation.resumeUndispatched(this.dispatcher, Unit.INSTANCE);
    }

    public DispatchedResumeRunnable(CancellableContinuationImpl continuationImpl, HandlerContext handlerDispatcher) {
        this.continuation = continuationImpl;
        this.dispatcher = handlerDispatcher;
    }
}

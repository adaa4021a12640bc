package app.coroutines.dispatch;

import coroutine.DisposableHandle;

/**
 * Disposing passes the stored block to removeCallbacks, so construct it with the exact Runnable to
 * cancel.
 */
public final class HandlerDisposable implements DisposableHandle {
    public final kotlinx.coroutines.android.a_2 dispatcher;
    public final Runnable block;

    @Override
    public final void dispose() {
        this.dispatcher.e.removeCallbacks(this.block);
    }

    public HandlerDisposable(kotlinx.coroutines.android.a_2 handlerDispatcher, Runnable runnable) {
        this.dispatcher = handlerDispatcher;
        this.block = runnable;
    }
}

package app.coroutines.dispatch;

import coroutine.Delay;
import coroutine.DisposableHandle;
import coroutine.MainDispatcher;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class HandlerDispatcher extends MainDispatcher implements Delay {
    /**
     * Only the arguments are passed on, so timeouts never depend on this dispatcher's own state.
     */
    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable runnable, @NotNull CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(timeMillis, runnable, coroutineContext);
    }
}

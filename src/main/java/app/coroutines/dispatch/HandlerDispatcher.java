/*
 * Abstract main-thread coroutine dispatcher that also supports delays; subclasses supply
 * dispatching and delayed resumption, while timeouts are handed to the stock Delay default
 * implementation rather than to the dispatcher itself.
 */
package app.coroutines.dispatch;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable runnable, @NotNull CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, runnable, coroutineContext);
    }
}

/*
 * Forwards coroutine exceptions, on Android API 26 and 27 only, to the thread's uncaught-exception
 * pre-handler, reached by reflection on Thread. The getter is looked up on the first such call and
 * cached in a volatile field; on other API levels nothing happens. Errors from invoking it escape
 * unchanged through rethrow.
 */
package app.coroutines.dispatch;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainThreadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // holds this until the lookup has run, then the found getter or null
    @Nullable
    private volatile Object _preHandler = this;

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        try {
            Method getter;
            Object result;
            // the uncaught-exception pre-handler is only consulted on API 26 and 27
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
                Object cached = this._preHandler;
                boolean usable = true;
                // Any other value means the lookup already ran, so the cached getter, possibly
                // null, is reused without reflecting again.
                if (cached != this) {
                    getter = (Method) cached;
                } else {
                    Method method = null;
                    try {
                        Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        // It is invoked with a null receiver and no arguments, so only a public
                        // static method is kept; otherwise null is cached.
                        if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                            usable = false;
                        }
                        if (usable) {
                            method = declaredMethod;
                        }
                    } catch (Throwable lookupError) {
                        // no usable getter; method stays null
                    }
                    this._preHandler = method;
                    getter = method;
                }
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
                if (getter != null) {
                    result = getter.invoke((Object) null, new Object[0]);
                } else {
                    result = null;
                }
                // Any other result type, or null, leaves nothing to forward, and the exception is
                // dropped here.
                if (result instanceof Thread.UncaughtExceptionHandler) {
                    uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) result;
                }
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public MainThreadExceptionHandler() {
        // Registers under CoroutineExceptionHandler.Key so the context finds this element as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable, checked or not, propagates
        // unchanged.
        throw (T) thrown;
    }
}

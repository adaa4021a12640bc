/*
 * Holds four strings that parsePacket overwrites from an eb 90 67 07 frame. It also starts a
 * suspend function as a cancellable coroutine.
 */
package app.telemetry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class Credentials {
    public static String accountKey = "ACCOUNT";
    public static String passwordKey = "PASSWORD";
    public static String idKey = "ID";
    public static String typeKey = "TYPE";
    public static byte state;

    /**
     * Creates the coroutine without an interceptor, wraps it with its context's dispatcher and
     * resumes it with Unit. If any of these steps throws, the continuation is resumed with the
     * failure and the error is rethrown to the caller.
     */
    public static void invokeAndResume(Function2 function2, Object obj, Continuation continuation) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, obj, continuation)), Unit.INSTANCE, null);
            return;
        } catch (Throwable error) {
            continuation.resumeWith(ResultKt.createFailure(error));
            throw error;
        }
    }
}

package app.telemetry;

import kotlin.Result;

import i2.c;
import q2.p;

public final class Credentials {
    public static String accountKey = "ACCOUNT";
    public static String passwordKey = "PASSWORD";
    public static String idKey = "ID";
    public static String typeKey = "TYPE";
    public static byte state;

    public static void invokeAndResume(p function2, Object obj, c continuation) {
        try {
            g3.g_2.a(j2.a_2.c(j2.a_2.b(function2, obj, continuation)), Result.constructor_impl(e2.g_2.a), null);
            return;
        } catch (Throwable error) {
            continuation.resumeWith(Result.constructor_impl(e2.d_2.a(error)));
            throw error;
        }
    }
}

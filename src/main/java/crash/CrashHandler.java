/*
 * Logs the thread name and stack through XLog, then passes the same thread and exception on. When
 * no handler was saved, handling ends after the log.
 */
package crash;

import android.content.Context;

import com.elvishew.xlog.XLog;

/** Records an uncaught exception in the log, then hands it to the handler that was there before. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public Context context;
    /**
     * This is the handler to chain to. When it is null, nothing runs after logging.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        XLog.e("Uncaught exception in " + thread.getName(), throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

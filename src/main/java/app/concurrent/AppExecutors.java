/*
 * One shared pool of four threads, so at most four tasks run at once and the rest wait.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The app's background threads: the main screen's ticks, the payment poll and the firmware update. */
public final class AppExecutors {
    public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(4);
}

/*
 * Robolectric tests of app start-up. The first checks that the application object has registered
 * itself as MyApplication.context, that an XLog call ends up in a file under files/AutoLog, and
 * that the installed CrashHandler passes a crash on to the handler it holds. The second checks
 * that MainActivity asks for fine location first and, once permissions are granted with Bluetooth
 * off, asks to turn Bluetooth on.
 */
package com.example.autodriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.example.autodriving.logic.tool.MyApplication;

import crash.CrashHandler;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void applicationLogsToFilesAndHandsCrashesOn() throws Exception {
        // Holds only if the application's start-up code ran before the test body and stored the
        // Robolectric application instance.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.context);
        XLog.i("start-up");
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AutoLog");
        // The log may be written on another thread, so this polls for up to ten seconds until
        // exactly one non-empty file exists; a second file or a file that stays empty ends in a
        // timeout.
        Stubs.await(() -> folder.listFiles() != null && folder.listFiles().length == 1 && folder.listFiles()[0].length() > 0);

        // The cast throws ClassCastException unless start-up installed a CrashHandler as the
        // default handler.
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> previous = new AtomicReference<>();
        // Swapping in a recorder keeps the crash from reaching the JVM's own handler and lets the
        // test see what is passed on.
        handler.defaultHandler = (thread, error) -> previous.set(error);
        RuntimeException crash = new RuntimeException("crash");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, previous.get());
    }

    @Test
    public void mainScreenAsksForLocationThenToEnableBluetooth() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // The array from the most recent request; only its first entry is checked.
        String[] requested = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, requested[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH);
        // With the adapter off, the app's reaction to granted permissions must be a request to
        // enable Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Each 0 in the results is PackageManager.PERMISSION_GRANTED, so the activity sees the
        // request as accepted.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, requested, new int[]{0, 0});
        Intent enable = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        screen.destroy();
    }
}

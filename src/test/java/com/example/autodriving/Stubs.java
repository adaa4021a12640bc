/*
 * Test helpers that run the Python scripts under stubs/ as child processes, write their addresses
 * into the app's "settings" preferences and wait on app state by pumping the Robolectric main
 * looper. controller() writes the port before connectedController() starts the app's link thread,
 * and disconnect() undoes that pair. The server process is kept in a static field for the whole
 * JVM, and a daemon thread copies its output into serverOutput.
 */
package com.example.autodriving;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the stand-ins of stubs/ for a test and points the app's settings at them. */
final class Stubs {
    /**
     * Null until the first server() call; from then on it is reused and is destroyed only by the
     * shutdown hook.
     */
    private static Process server;
    /** What the server stand-in printed: the lines the remote-control link sent. */
    static final java.util.List<String> serverOutput = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** The controller stand-in on a free port; the app's controller setting points at it. */
    static Process controller() throws Exception {
        int port;
        // Binding port 0 makes the OS pick a free port; the socket closes at the end of the try so
        // the script can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // commit() writes synchronously, so the settings are in place before the script starts and
        // before the app reads them.
        settings().putString("controller_host", "127.0.0.1").putString("controller_port", String.valueOf(port)).commit();
        return start("stubs/controller.py", "--port", String.valueOf(port));
    }

    /** The maker's server stand-in (one for the whole run); the app's server setting points at it. */
    static synchronized void server() throws Exception {
        // Written on every call, even when the process is already running, because Robolectric
        // gives each test a fresh application and preferences.
        settings().putString("server_host", "127.0.0.1").commit();
        if (server == null) {
            server = start("stubs/server.py");
            // Stops the script when the JVM exits, since nothing else destroys it.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // Draining stdout keeps the pipe from filling and blocking the script; the first line
            // was already read by start(), so serverOutput holds only later lines.
            Thread reader = new Thread(() -> output.lines().forEach(serverOutput::add));
            reader.setDaemon(true);
            reader.start();
        }
    }

    private static android.content.SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
    }

    /**
     * Puts python3 before the arguments; relative script paths resolve from the JVM's working
     * directory.
     */
    private static Process start(String... command) throws Exception {
        String[] full = new String[command.length + 1];
        full[0] = "python3";
        System.arraycopy(command, 0, full, 1, command.length);
        // Merging stderr into stdout means one stream carries both and the readiness loop below
        // sees errors too.
        Process process = new ProcessBuilder(full).redirectErrorStream(true).start();
        // started once it has printed its first line
        for (int c = 0; c >= 0 && c != '\n'; ) {
            c = process.getInputStream().read();
        }
        return process;
    }

    /** The controller stand-in, with the app's Wi-Fi link connected to it. */
    static Process connectedController() throws Exception {
        Process controller = controller();
        link.LinkTimer.active = true;
        // Starts the app's link thread, which uses the host and port that controller() just wrote.
        new link.LinkTimer.LinkThread().start();
        await(() -> com.example.autodriving.ConnectActivity.isConnected);
        return controller;
    }

    /** Closes the Wi-Fi link and stops the controller stand-in. */
    static void disconnect(Process controller) throws Exception {
        // May be null if the link never opened; closing it and then killing the script ends the
        // link from both ends.
        java.net.Socket connection = link.LinkTimer.connection;
        if (connection != null) {
            connection.close();
        }
        controller.destroy();
        await(() -> !com.example.autodriving.ConnectActivity.isConnected);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds of real time. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10000 ms of wall-clock time, so about 200 polls of 50 ms before the
        // timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the tasks queued on the main looper so posted UI updates happen; the sleep
            // gives background threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs the tasks posted when the condition became true, before the caller
        // checks the views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

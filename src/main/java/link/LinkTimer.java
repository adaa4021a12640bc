/*
 * Each connection attempt starts a new LinkThread, which also creates a fresh TimerThread.
 * LinkThread connects with a five-second timeout, broadcasts the outcome, then reads until the
 * stream ends or fails, and finally broadcasts the disconnect. The timer broadcasts only while
 * active is true, so whoever starts it must set active first. finish and the timer's check share
 * the class lock, so once finish clears active no further connecting report is sent.
 */
package link;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.autodriving.ConnectActivity;
import com.example.autodriving.logic.tool.AppSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;

import app.telemetry.PacketCodec;

/**
 * The Wi-Fi link to the vehicle controller: a TCP connection to the host and port in the settings.
 * LinkThread connects and reads; timerThread reports progress while it connects.
 */
public final class LinkTimer {
    public static volatile boolean active;
    /**
     * Set only after a successful connect and cleared when reading stops. SendThread writes to
     * this socket.
     */
    public static volatile Socket connection;
    /**
     * Updated on connect and on every read, so it records when data last arrived.
     */
    public static volatile Date lastTime = new Date();
    public static LocalBroadcastManager broadcastManager;
    public static Thread timerThread = new TimerThread();

    /**
     * Does nothing until broadcastManager is set, so events sent before then are lost.
     */
    static void broadcast(String action) {
        if (broadcastManager != null) {
            broadcastManager.sendBroadcast(new Intent(action));
        }
    }

    /** Ends the attempt: after this no "connecting" report follows the outcome. */
    static synchronized void finish(String action) {
        active = false;
        broadcast(action);
    }

    /** Connects, then hands every byte read to the frame decoder until the link drops. */
    public static final class LinkThread extends Thread {
        public LinkThread() {
            // A thread runs once, so each attempt gets a new timer thread.
            timerThread = new TimerThread();
        }

        @Override
        public void run() {
            Socket socket = new Socket();
            try {
                // Host and port are read from settings on every attempt. A port that isn't a
                // number throws NumberFormatException, which this catch doesn't handle, and the
                // thread ends without broadcasting.
                socket.connect(new InetSocketAddress(AppSettings.get("controller_host"),
                        Integer.parseInt(AppSettings.get("controller_port"))), 5000);
            } catch (IOException e) {
                finish("WiFiModeUtil.Connect.Fail");
                return;
            }
            // Published before the success broadcast, so listeners that send right away find the
            // socket.
            connection = socket;
            lastTime = new Date();
            ConnectActivity.isConnected = true;
            finish("WiFiModeUtil.Connect.Succeed");
            byte[] buffer = new byte[1024];
            try {
                InputStream input = socket.getInputStream();
                int count;
                // read returns -1 when the peer closes the connection. With a non-empty buffer it
                // never returns 0.
                while ((count = input.read(buffer)) > 0) {
                    lastTime = new Date();
                    PacketCodec.receive(buffer, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cleared before the disconnect broadcast, so listeners already see no connection.
            connection = null;
            ConnectActivity.isConnected = false;
            broadcast("WiFiModeUtil.Disconnected");
        }
    }

    /** Broadcasts "connecting" every half second while a connection is being made. */
    static final class TimerThread extends Thread {
        @Override
        public void run() {
            while (true) {
                // Checking active and broadcasting under one lock means finish cannot run between
                // the two.
                synchronized (LinkTimer.class) {
                    if (!active) {
                        return;
                    }
                    broadcast("WiFiModeUtil.Connecting");
                }
                try {
                    // Sleeps outside the lock so finish is never held up, and an interrupt ends
                    // the thread.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}

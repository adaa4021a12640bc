/*
 * Runs a start-up command sequence off the UI thread: after a 5 second wait it sends three fixed
 * strings 200 ms apart, then writes a log line.
 */
package app.handlers;

import android.util.Log;

import app.telemetry.PacketCodec;

public final class InitSequenceThread extends Thread {

    @Override
    public final void run() {
        super.run();
        try {
            Thread.sleep(5000L);
            // 发送命令码
            PacketCodec.send("eb906703");
            Thread.sleep(200L);
            PacketCodec.send("eb903805");
            Thread.sleep(200L);
            PacketCodec.send("eb906707");
            Log.d("MainActivity", "初始化");
        } catch (InterruptedException e) {
            // An interrupt during any sleep ends the sequence, so commands after that point are
            // never sent.
            e.printStackTrace();
        }
    }
}

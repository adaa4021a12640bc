/*
 * Drives a plain TCP link to a server from four buttons, all handled in onClick. Opening,
 * receiving and sending each run as a task on a cached thread pool and share the socket field, so
 * receive and send do nothing until an open has set it. Receiving logs incoming bytes as hex, and
 * sending repeats a text frame built around Labels.cpuId. Both loops end once the socket is
 * closed, either by the close button or by onDestroy, which also shuts the pool down.
 */
package com.example.autodriving.ui.about;

import app.telemetry.Labels;

import util.HexUtil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.core.motion.utils.Oscillator;

import com.example.autodriving.R;
import com.example.autodriving.logic.tool.AppSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoteControlActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only by the open task and stays null until a connect succeeds, which the other handlers
     * check for.
     */
    public Socket socket=null;
    public ExecutorService executor;
    public OutputStream outputStream;
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_openRemote:
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The host comes from AppSettings under server_host and the port is
                            // fixed at 8000. The constructor blocks until it connects or throws,
                            // so the field is replaced only on success, and each click replaces it
                            // with a new socket.
                            socket= new Socket(AppSettings.get("server_host"),8000);
                            Log.e(Oscillator.TAG, "run: MM:"+socket.isConnected() );
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.btn_receive:
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is received before a connect has succeeded.
                        if (socket == null) {
                            return;
                        }
                        try {
                            InputStream inputStream = socket.getInputStream();
                            // The 1024-byte buffer is reused. read blocks until data arrives, the
                            // stream ends (-1) or an exception occurs, as when the socket is
                            // closed.
                            byte[] bytes = new byte[1024];
                            int count;
                            // Log every received chunk until the stream ends
                            while ((count = inputStream.read(bytes,0,bytes.length))!=-1){
                                // copyOf trims the buffer to count, so only bytes from this read
                                // are logged and never leftovers; a 3-byte read logs three bytes.
                                Log.e(Oscillator.TAG, "run: 5kkmm:"+HexUtil.toHex(Arrays.copyOf(bytes, count)) );
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.btn_TXToServer:
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is sent before a connect has succeeded.
                        if (socket == null) {
                            return;
                        }
                        try {
                            // Send the id frame every 6 seconds until an error occurs
                            while (true){
                                outputStream = socket.getOutputStream();
                                String PhoneID = Labels.cpuId;
                                String PhoneIDhex = "";
                                // Each character code becomes at least two lowercase hex digits,
                                // so "A1" gives 41 and 31, making "4131". Subtracting 0 has no
                                // effect.
                                for (int i = 0; i < PhoneID.length(); i++)
                                {
                                    int b = (int) PhoneID.charAt(i) ;
                                    PhoneIDhex += String.format("%02x", (b)-0);
                                }
                                Log.d(Oscillator.TAG, "onCreate: mm"+PhoneIDhex);
                                String s = "AA550100000001000101";
                                String endStr = "00000099010001CBF740402424";
                                String lastS = s+PhoneIDhex+endStr;
                                // The frame is the prefix, the hex id and the suffix, followed by
                                // CRLF. All of it is ASCII, so UTF-8 gives one byte per character.
                                outputStream.write((lastS+"\r\n").getBytes("utf-8"));
                                outputStream.flush();
                                // Waits 6000 ms between frames. The interrupt from shutdownNow in
                                // onDestroy ends the loop through InterruptedException.
                                Thread.sleep(6000);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case R.id.endConn:
                // Before a connect has succeeded there is no socket to close.
                if (socket == null) {
                    break;
                }
                try {
                    // Runs on the UI thread. Closing the socket makes a blocked read, or the next
                    // write in the worker tasks, throw IOException, which ends them.
                    socket.close();
                    // isConnected reports whether the socket was ever connected, so it still logs
                    // true after a successful close.
                    Log.e(Oscillator.TAG, "endConmm:"+socket.isConnected() );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_control);

        final TextView textView = findViewById(R.id.textView);
        // A cached pool starts threads as needed, so the blocking receive loop and the endless
        // send loop can each hold their own thread at once.
        executor = Executors.newCachedThreadPool();

        // The no-argument Handler binds to the creating thread's looper, here the main one. A
        // message whose what is 0 clears the text view, and any other message is ignored.
        Handler handle = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        textView.setText(null);
                        break;
                    default:
                        break;
                }
            }
        };

        // All four buttons share this activity as their listener and are told apart in onClick by
        // view id.
        findViewById(R.id.btn_openRemote).setOnClickListener(this);
        findViewById(R.id.btn_receive).setOnClickListener(this);
        findViewById(R.id.btn_TXToServer).setOnClickListener(this);
        findViewById(R.id.endConn).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts the send loop; closing the socket ends a blocked read.
        executor.shutdownNow();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

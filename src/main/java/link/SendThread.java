/*
 * Each frame gets its own thread. Writes hold the LinkTimer class lock, the same lock finish and
 * the timer take, so two frames are never interleaved on the socket.
 */
package link;

import java.io.IOException;
import java.net.Socket;

/** Writes one frame to the Wi-Fi link. */
public final class SendThread extends Thread {
    public final String hex;
    public final byte[] bytes;

    public SendThread(String hex, byte[] bytes) {
        this.hex = hex;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        // Read once at the start. If the link is down this is null, and the write throws
        // NullPointerException, which the catch below does not handle.
        Socket socket = LinkTimer.connection;
        try {
            synchronized (LinkTimer.class) {
                socket.getOutputStream().write(bytes);
                socket.getOutputStream().flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

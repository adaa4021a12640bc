/*
 * Sends one of two fixed command frames from the main screen depending on type, and shows the same
 * toast when send returns 0. Each literal is "eb90", then the payload passed to checksum, then
 * "00", followed by that checksum.
 */
package app.handlers;

import android.view.View;

import com.example.autodriving.MainActivity;

import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;

public final class MainCommandClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public MainCommandClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                if (PacketCodec.send("eb900a04000000000100002a00" + HexChecksum.checksum("0a04000000000100002a")) == 0) {
                    activity.showToast(activity.getResources().getString(2131755498));
                }
                break;
            // Every type other than 0 sends this second frame.
            default:
                if (PacketCodec.send("eb900904000100000000002a00" + HexChecksum.checksum("0904000100000000002a")) == 0) {
                    activity.showToast(activity.getResources().getString(2131755498));
                }
                break;
        }
    }
}

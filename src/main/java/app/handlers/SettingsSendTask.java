/*
 * Sends the mode chosen on the settings screen as its own frame; SettingsActionClickListener
 * schedules it on a Timer 100 ms after the settings packet. It puts the spinner position into one
 * byte inside the body "0412", byte hex, "2a". It then wraps the body as "eb90", body, "00" and
 * the body's checksum. The result of send is ignored.
 */
package app.handlers;

import com.example.autodriving.SettingsActivity;

import java.util.TimerTask;

import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;
import text.TextBuilder;
import text.ThreePartBuilder;
import util.HexUtil;

public final class SettingsSendTask extends TimerTask {

    public final SettingsActivity activity;

    public SettingsSendTask(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte[] buffer = new byte[1];
        SettingsActivity activity = this.activity;
        // Only the low 8 bits survive the cast, so position 2 becomes byte 2 and positions above
        // 127 wrap to negative values.
        buffer[0] = (byte) activity.getBinding().modeSpinner.getSelectedItemPosition();
        String newData = TextBuilder.of("0412").append(HexUtil.toHex(buffer)).append("2a").toString();
        // As in the other frames, the checksum covers newData alone.
        String sum = ThreePartBuilder.of("eb90", newData, "00").append(HexChecksum.checksum(newData)).toString();
        PacketCodec.send(sum);
    }
}

/*
 * Each tap sends the one fixed frame through PacketCodec.send; the return value is not checked.
 */
package updater;

import android.view.View;

import app.telemetry.PacketCodec;

/** Starts the controller's firmware update by asking for its update report. */
public final class ButtonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        PacketCodec.send("eb900411");
    }
}

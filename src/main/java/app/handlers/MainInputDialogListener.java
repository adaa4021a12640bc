/*
 * Handles the confirm button of the width dialog that FarmtoolDialogClickListener builds. A
 * non-empty entry is parsed as a float and stored both in DriveStatsHolder.expectedArea and in the
 * config's vehicle navWidth. A packet is then rebuilt and sent, and a not-connected message is
 * shown when send returns 0. The popup is dismissed on every path.
 */
package app.handlers;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.autodriving.MainActivity;
import com.example.autodriving.R;

import app.channel.DriveStatsHolder;
import store.AppStore;
import app.telemetry.PacketCodec;

public final class MainInputDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final EditText input;

    public final PopupWindow popup;

    public MainInputDialogListener(MainActivity activity, EditText input, PopupWindow popup) {
        this.activity = activity;
        this.input = input;
        this.popup = popup;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        EditText input = this.input;
        PopupWindow popup = this.popup;

        // Empty text stores and sends nothing, but still closes the popup below.
        if (!TextUtils.isEmpty(input.getText())) {
            // Text that is not a number asks for a value and stores nothing.
            float expectedArea;
            try {
                // Float.parseFloat accepts forms such as "2.5" or "1e1", while "2,5" throws.
                expectedArea = Float.parseFloat(input.getText().toString());
            } catch (NumberFormatException e) {
                activity.showToast(activity.getResources().getString(R.string.ParamsValue));
                popup.dismiss();
                return;
            }
            DriveStatsHolder.expectedArea = expectedArea;
            AppStore.config.vehicle.navWidth.setValue(expectedArea);
            // buildPacket runs before PacketCodec.lastHex is read, so the frame sent is the one
            // just built.
            PacketCodec.buildPacket();
            if (PacketCodec.send(PacketCodec.lastHex) == 0) {
                activity.showToast(activity.getResources().getString(R.string.notConnect));
            }
        }
        popup.dismiss();
    }
}

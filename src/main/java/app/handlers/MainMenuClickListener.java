/*
 * Drives the main screen's drop-down menu: type 0 shows the activity's shared popup and wires its
 * five items to listeners, and any other type sends a fixed command frame. Each menu item creates
 * a listener of another class with its own type, so the menu's actions are spread across those
 * classes.
 */
package app.handlers;

import android.view.Gravity;
import android.view.View;

import com.example.autodriving.MainActivity;

import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // 显示菜单
                activity.popupWindow.showAsDropDown(v, v.getWidth(), v.getHeight() * (-1), Gravity.CENTER);
                // Listeners are set after the popup is shown and are replaced with new instances
                // on every open, so each open rebinds the same item ids.
                activity.popupWindow.getContentView().findViewById(2131296713).setOnClickListener(new DispatchClickListener(activity, 1));
                activity.popupWindow.getContentView().findViewById(2131296714).setOnClickListener(new MainMenuClickListener(activity, 1));
                activity.popupWindow.getContentView().findViewById(2131296715).setOnClickListener(new ActionClickListener(activity, 1));
                activity.popupWindow.getContentView().findViewById(2131296717).setOnClickListener(new MainCommandClickListener(activity, 1));
                activity.popupWindow.getContentView().findViewById(2131296719).setOnClickListener(new ActionClickListener2(activity, 2));
                break;
            default:
                // A send result of 0 shows the toast; the frame uses the same "eb90" + payload +
                // "00" + checksum layout.
                if (PacketCodec.send("eb900904000000010000002a00" + HexChecksum.checksum("0904000000010000002a")) == 0) {
                    activity.showToast(activity.getResources().getString(2131755498));
                }
                break;
        }
    }
}

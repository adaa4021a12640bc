/*
 * Handles clicks by type: types 0, 2 and 3 open screens, type 1 shows a small popup beside the
 * clicked view on the main screen, and any other type saves the front wheel base value. The popup
 * path inflates a layout, measures it, shows it offset by its own size, and passes the popup
 * window to its two item listeners. The save path parses the text, stores the float in AppStore's
 * shared config, rebuilds the packet and sends it, with a toast for the outcome.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.autodriving.ConnectActivity;
import com.example.autodriving.ConnectBlueToochActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.R;
import com.example.autodriving.SettingsActivity;
import com.example.autodriving.databinding.FwheelBinding;
import com.example.autodriving.ui.about.AboutActivity;
import com.example.autodriving.ui.car.parameter.FWheelFragment;
import com.example.autodriving.ui.change.params.ChangeParamsActivity;
import com.dratabex.netdownloaddemo.AppUpdateActivity;

import store.AppStore;
import app.telemetry.PacketCodec;
import app.vehicle.DataEntry;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public NavigationClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {

            case 0:
                // Navigate to the ConnectBlueToochActivity
                ConnectActivity connectActivity = (ConnectActivity) target;
                connectActivity.startActivity(new Intent(connectActivity, ConnectBlueToochActivity.class));
                break;

            case 1:
                final MainActivity mainActivity = (MainActivity) target;
                android.view.LayoutInflater myselfLayoutInflater = android.view.LayoutInflater.from(mainActivity);
                // The view is inflated with no parent, so it has no layout params or size until it
                // is measured.
                final android.view.View myselfLayoutView = myselfLayoutInflater.inflate(2131492939, null, false);
                // -2 is WRAP_CONTENT on both sides, and the last argument makes the popup
                // focusable. The view is then measured with spec 0, which is UNSPECIFIED, so the
                // measured width and height are the content's natural size. Their negatives become
                // the show offsets: for example, a 300 by 200 layout is placed 300 left and 200 up
                // from the default drop-down position.
                android.widget.PopupWindow myselfLayoutPopupWindow = new android.widget.PopupWindow(myselfLayoutView, -2, -2, true);
                //设置弹窗可触摸
                myselfLayoutPopupWindow.setTouchable(true);
                //设置触碰监听
                myselfLayoutPopupWindow.setTouchInterceptor(new MainTouchListener());
                //测量弹窗布局的宽高
                myselfLayoutView.measure(0, 0);
                //设置弹窗位置
                myselfLayoutPopupWindow.showAsDropDown(v, -myselfLayoutView.getMeasuredWidth(), -myselfLayoutView.getMeasuredHeight());
                // Both item listeners receive this popup window as well as the activity, each with
                // type 1, and are attached after the popup is shown.
                myselfLayoutView.findViewById(2131296718).setOnClickListener(new FarmtoolPopupClickListener(mainActivity, myselfLayoutPopupWindow, 1));
                myselfLayoutView.findViewById(2131296716).setOnClickListener(new FarmtoolDialogClickListener(mainActivity, myselfLayoutPopupWindow, 1));
                break;

            case 2:
                // Start the ChangeParamsActivity
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.startActivity(new Intent(settingsActivity, ChangeParamsActivity.class));
                break;

            case 3:
                // 启动AppUpdateActivity
                AboutActivity aboutActivity = (AboutActivity) target;
                aboutActivity.startActivity(new Intent(aboutActivity, AppUpdateActivity.class));
                break;

            default:
                // Assemble and set Data Entry value
                FWheelFragment fragment = (FWheelFragment) target;
                // fWheelBase is the shared config entry; the value set here stays even if the send
                // fails.
                DataEntry fwheelDataEntry = AppStore.config.vehicle.fWheelBase;
                FwheelBinding binding = fragment.binding;
                try {
                    // Empty or non-numeric text throws NumberFormatException; any parseable float,
                    // negatives included, is stored without a check.
                    fwheelDataEntry.setValue(Float.parseFloat(binding.editText.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show();
                    // Breaks out before buildPacket, so nothing is sent for invalid input.
                    break;
                }

                // Assemble the data packet using AppStore data
                PacketCodec.buildPacket();

                // Send the assembled packet to the hardware; a result of 0 means not connected
                if (PacketCodec.send(PacketCodec.lastHex) == 0) {
                    // Only an exact result of 0 is treated as not connected; any other value shows
                    // the success toast.
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
                } else {
                    // Display confirmation Toast message
                    Toast.makeText(fragment.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}

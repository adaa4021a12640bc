/*
 * Dispatches clicks by the type given at construction and treats target as the screen or fragment
 * that type expects. Type 0 starts the link threads, types 1 and 2 open screens, type 3 fills in
 * device info on the About screen, type 4 closes the base station screen, and any other type saves
 * the wheel base value. The save path parses the text field, stores the float in the shared
 * AppStore config entry, rebuilds the packet from that config and sends it, then reports the
 * outcome with a toast. Casts happen on click, so a mismatched target and type throws
 * ClassCastException at that point.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.autodriving.ConnectActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.R;
import com.example.autodriving.SettingsActivity;
import com.example.autodriving.databinding.FbwheelBinding;
import com.example.autodriving.ui.about.AboutActivity;
import com.example.autodriving.ui.base.station.BaseStationActivity;
import com.example.autodriving.ui.car.parameter.CarParameterActivity;
import com.example.autodriving.ui.car.parameter.FBWheelFragment;

import link.LinkTimer;
import store.AppStore;
import app.telemetry.Labels;
import app.telemetry.PacketCodec;
import app.telemetry.VehicleFlags;
import app.vehicle.DataEntry;

public final class ActivityClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActivityClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {

            case 0:
                // Disable the button once the link is started
                ((ConnectActivity) target).binding.thirdButton.setEnabled(false);
                LinkTimer.active = true;
                // Start the link threads
                new LinkTimer.LinkThread().start();
                // Each click creates a new LinkThread, while timerThread is the one shared static
                // instance.
                LinkTimer.timerThread.start();
                break;

            case 1:
                final MainActivity mainActivity = (MainActivity) target;

                // Navigate to the base station activity
                mainActivity.startActivity(new Intent(mainActivity, BaseStationActivity.class));
                break;

            case 2:
                // Start the CarParameterActivity
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.startActivity(new Intent(settingsActivity, CarParameterActivity.class));
                break;

            case 3:
                // Show the device information
                AboutActivity aboutActivity = (AboutActivity) target;

                // All three labels come from static telemetry fields, so they show whatever was
                // last stored there; nothing is requested from the device here.
                aboutActivity.getBinding().deviceId.setText(VehicleFlags.name);
                aboutActivity.getBinding().devPrefix.setText(Labels.cpuId);
                aboutActivity.getBinding().devSuffix.setText(Labels.iccid);
                // Update UI based on activation status
                if (Labels.activationStatus == 1) {
                    // An activationStatus of 1 selects this string; any other value, 0 included,
                    // selects the one below.
                    aboutActivity.getBinding().machineStatus.setText(aboutActivity.getResources().getString(2131755022));
                } else {
                    aboutActivity.getBinding().machineStatus.setText(aboutActivity.getResources().getString(2131755167));
                }
                break;

            case 4:
                // Close the base station screen
                BaseStationActivity baseStationActivity = (BaseStationActivity) target;
                baseStationActivity.finish();
                break;

            default:
                // Retrieve the value from the EditText and set it in AppStore
                FBWheelFragment fragment = (FBWheelFragment) target;
                // The entry is the shared config object, so the new value stays in memory even if
                // the send below fails.
                DataEntry fbwCalibrationEntry = AppStore.config.vehicle.wheelBase;
                FbwheelBinding binding = fragment.binding;
                try {
                    // Empty or non-numeric text throws NumberFormatException; forms such as "-2.5"
                    // or "1e3" parse and are stored as given, with no range check.
                    fbwCalibrationEntry.setValue(Float.parseFloat(binding.editText.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show();
                    // Leaves the switch, so no packet is built or sent for invalid input.
                    break;
                }

                // Assemble the data packet using AppStore data
                PacketCodec.buildPacket();

                // Send the assembled packet to the hardware; a result of 0 means not connected
                if (PacketCodec.send(PacketCodec.lastHex) == 0) {
                    // Only a result of exactly 0 takes this branch; every other value is treated
                    // as a successful save.
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
                } else {
                    // Display confirmation Toast message
                    Toast.makeText(fragment.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}

/*
 * Routes clicks by type: type 0 restarts the app, type 1 sends a fixed command frame from the main
 * screen, type 2 opens About, type 3 launches the payment screen for a result, and any other type
 * saves the left/right antenna offset. The save path keeps the same order as the other parameter
 * fragments: parse the text, store it in AppStore's shared config entry, rebuild the packet from
 * the config, and send it. target is cast inside each branch on click, so it has to match the
 * type.
 */
package app.handlers;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.Toast;

import com.example.autodriving.ConnectActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.R;
import com.example.autodriving.SettingsActivity;
import com.example.autodriving.api.PayActivity;
import com.example.autodriving.databinding.LroffsetBinding;
import com.example.autodriving.ui.about.AboutActivity;
import com.example.autodriving.ui.car.parameter.LROffsetFragment;

import store.AppStore;
import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;
import app.vehicle.DataEntry;

public final class DispatchClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {

            case 0:
                // Get the launch Intent of this app to restart it
                ConnectActivity connectActivity = (ConnectActivity) target;
                // The intent is the launcher entry for this package; FLAG_ACTIVITY_CLEAR_TOP
                // clears any activities above it in the task.
                Intent intent = connectActivity.getPackageManager().getLaunchIntentForPackage(connectActivity.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Start the new activity
                connectActivity.startActivity(intent);

                // Kill the current process
                Process.killProcess(Process.myPid());
                // killProcess ends this process, so this break is not reached; startActivity has
                // already passed the launch to the system.
                break;

            case 1:
                final MainActivity mainActivity = (MainActivity) target;
                // Same frame layout as the other commands: "eb90", the checksummed payload, "00",
                // then its checksum; a result of 0 shows the toast.
                if (PacketCodec.send("eb900904000001000000002a00" + HexChecksum.checksum("0904000001000000002a")) == 0) {
                    mainActivity.showToast(mainActivity.getResources().getString(2131755498));
                }
                break;

            case 2:
                // Navigate to AboutActivity
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.startActivity(new Intent(settingsActivity, AboutActivity.class));
                break;

            case 3:
                // Start the PayActivity to handle payments
                AboutActivity aboutActivity = (AboutActivity) target;
                Intent intent2 = new Intent(aboutActivity, PayActivity.class);
                // Launching through resultLauncher rather than startActivity lets AboutActivity
                // receive the payment screen's result.
                aboutActivity.resultLauncher.launch(intent2);
                break;

            default:
                // Parse the text in the EditText as a float and store it as the left/right offset
                LROffsetFragment fragment = (LROffsetFragment) target;
                // antLR is the shared config entry, so the parsed value stays stored even when the
                // send fails later.
                DataEntry lroffsetDataEntry = AppStore.config.vehicle.antLR;
                LroffsetBinding binding = fragment.binding;
                try {
                    // Empty or non-numeric text throws NumberFormatException; negative and
                    // exponent forms parse and are kept with no range check.
                    lroffsetDataEntry.setValue(Float.parseFloat(binding.editText.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show();
                    // Stops here so that an invalid entry never reaches buildPacket or send.
                    break;
                }

                // Assemble the data packet using the AppStore data
                PacketCodec.buildPacket();

                // Send the assembled packet to the hardware; a result of 0 means not connected
                if (PacketCodec.send(PacketCodec.lastHex) == 0) {
                    // Only a result of exactly 0 counts as not connected.
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
                } else {
                    // Display a toast to confirm the action
                    Toast.makeText(fragment.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }
}

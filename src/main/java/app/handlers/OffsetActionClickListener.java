/*
 * Dispatches one of five actions by type, each with its own target class. Type 0 leaves
 * DataExchangeActivity for MainActivity, and type 1 opens ConnectActivity from MainActivity. Type
 * 2 sends a fixed command from SettingsActivity, and type 3 hands off to
 * BaseStationActivity.sendSettings. Any other type saves the antFB value typed into
 * FBOffsetFragment and sends a rebuilt packet. Every send reads a result of 0 as not connected.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.autodriving.ConnectActivity;
import com.example.autodriving.DataExchangeActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.R;
import com.example.autodriving.SettingsActivity;
import com.example.autodriving.databinding.FboffsetBinding;
import com.example.autodriving.ui.base.station.BaseStationActivity;
import com.example.autodriving.ui.car.parameter.FBOffsetFragment;

import store.AppStore;
import app.telemetry.PacketCodec;
import app.vehicle.DataEntry;

public final class OffsetActionClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Must be an instance of the class that type expects, or the cast in that branch throws
     * ClassCastException.
     */
    public final Object target;

    public OffsetActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DataExchangeActivity activity = (DataExchangeActivity) this.target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing removes DataExchangeActivity from the back stack, so going back from
                // MainActivity does not return to it.
                activity.finish();
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;

                Intent intent = new Intent(activity, ConnectActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                SettingsActivity activity = (SettingsActivity) this.target;
                // The fixed frame is sent as it stands, with no buildPacket call, so it does not
                // depend on the stored config.
                String packet = "eb906703";
                if (PacketCodec.send(packet) == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.HaveSendOrder), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                BaseStationActivity.sendSettings((BaseStationActivity) this.target);
                break;
            }
            default: {
                FBOffsetFragment fragment = (FBOffsetFragment) this.target;
                // The edited entry is the shared config's vehicle antFB, so the value persists in
                // AppStore.config beyond this fragment.
                DataEntry entry = AppStore.config.vehicle.antFB;
                FboffsetBinding binding = fragment.binding;
                // Text that is not a number asks for a value and leaves fbOffset unchanged. A
                // result of 0 from send is treated as not connected.
                try {
                    entry.setValue(Float.parseFloat(binding.offsetEdit.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show();
                    // Leaving the switch here skips buildPacket and send, so nothing goes to the
                    // device after bad input.
                    break;
                }
                // buildPacket runs before PacketCodec.lastHex is read, so the sent frame holds the
                // value just stored.
                PacketCodec.buildPacket();
                if (PacketCodec.send(PacketCodec.lastHex) == 0) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
                } else {
                    // This success text is a fixed string rather than a string resource, so it is
                    // not translated with the other messages.
                    Toast.makeText(fragment.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}

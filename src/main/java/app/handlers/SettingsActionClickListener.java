/*
 * Dispatches one of six actions by type, each with its own target class. Type 0 sends typed hex
 * through DataExchangeActivity's gatt, and type 1 opens SettingsActivity. Type 2 validates and
 * stores seven control settings, sends a rebuilt packet and schedules SettingsSendTask to send the
 * mode frame 100 ms later. Type 3 saves AntHeightFragment's antHeight value and sends a rebuilt
 * packet. Type 4 defers to ChangeParamsActivity.startWhenResumed, and any other type finishes the
 * target activity.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.autodriving.DataExchangeActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.R;
import com.example.autodriving.SettingsActivity;
import com.example.autodriving.databinding.AntheightBinding;
import com.example.autodriving.ui.car.parameter.AntHeightFragment;
import com.example.autodriving.ui.change.params.ChangeParamsActivity;

import java.util.Timer;

import store.AppStore;
import app.telemetry.PacketCodec;
import util.HexUtil;
import app.vehicle.DataEntry;

public final class SettingsActionClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Must match the class that type expects; in the default branch it must be an Activity,
     * because the Context is cast on to Activity.
     */
    public final Object target;

    public SettingsActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                DataExchangeActivity activity = (DataExchangeActivity) this.target;
                // trim makes input made only of whitespace count as empty, so no send happens.
                String string = activity.dataInput.getText().toString().trim();
                if (string.isEmpty()) {
                    Toast.makeText(activity, "请输入指令", Toast.LENGTH_SHORT).show();
                } else {
                    // The string goes to HexUtil.sendHex as typed; this branch checks only that it
                    // is not empty.
                    HexUtil.sendHex(activity.gatt, string);
                }
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;

                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                SettingsActivity activity = (SettingsActivity) this.target;

                // Every field is checked before any is stored, so text that is not a number asks
                // for a value and stores nothing.
                if (!activity.fieldsHoldNumbers()) {
                    Toast.makeText(activity, activity.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Each field is parsed again after fieldsHoldNumbers, so that check must accept
                // exactly what Float.parseFloat accepts; otherwise a NumberFormatException here
                // would leave earlier values stored and later ones unchanged.
                AppStore.config.ctrl.pCtrl.setValue(Float.parseFloat(activity.getBinding().pCtrlField.getText().toString()));
                AppStore.config.ctrl.pathForward.setValue(Float.parseFloat(activity.getBinding().pathForwardField.getText().toString()));
                AppStore.config.ctrl.moterSenssive.setValue(Float.parseFloat(activity.getBinding().motorSensitiveField.getText().toString()));
                AppStore.config.ctrl.inlineSensitive.setValue(Float.parseFloat(activity.getBinding().inlineSensitiveField.getText().toString()));
                AppStore.config.ctrl.rollP.setValue(Float.parseFloat(activity.getBinding().rollPField.getText().toString()));
                AppStore.config.ctrl.weightoferr.setValue(Float.parseFloat(activity.getBinding().weightOfErrField.getText().toString()));
                // The spinner's position is stored as a plain index, 0 for its first item.
                AppStore.config.ctrl.usingFrontsen.setValue(activity.getBinding().frontSensorSpinner.getSelectedItemPosition());
                // buildPacket runs before PacketCodec.lastHex is read, so the frame carries the
                // seven values just stored.
                PacketCodec.buildPacket();
                if (PacketCodec.send(PacketCodec.lastHex) == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.HaveSendOrder), Toast.LENGTH_SHORT).show();
                }
                // A new Timer runs SettingsSendTask once on its own background thread about 100 ms
                // later, so the mode frame goes out after the settings packet, whether or not that
                // send succeeded.
                new Timer().schedule(new SettingsSendTask(activity), 100);
                break;
            }
            case 3: {
                AntHeightFragment fragment = (AntHeightFragment) this.target;
                DataEntry entry = AppStore.config.vehicle.antHeight;
                AntheightBinding binding = fragment.binding;
                // Text that is not a number asks for a value and leaves antHeight unchanged. A
                // result of 0 from send is treated as not connected.
                try {
                    entry.setValue(Float.parseFloat(binding.heightEdit.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show();
                    // Leaving the switch here skips buildPacket and send, so antHeight and the
                    // device stay unchanged.
                    break;
                }
                // buildPacket runs before PacketCodec.lastHex is read, so the sent frame holds the
                // new antHeight.
                PacketCodec.buildPacket();
                if (PacketCodec.send(PacketCodec.lastHex) == 0) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                ChangeParamsActivity.startWhenResumed((ChangeParamsActivity) this.target);
                break;
            }
            default: {
                Context context = (Context) this.target;
                ((Activity) context).finish();
                break;
            }
        }
    }
}

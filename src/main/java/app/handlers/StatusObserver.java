/*
 * Maps the list of DataEntry values delivered to this LiveData observer onto the status bar
 * widgets by fixed index: satellite state and count, base station, signal bars, speed, width,
 * time, offset, signal type and auto mode. Index 9 is not read. The list must hold at least eleven
 * entries, and each index must carry the boxed type its cast expects. Base-station state also
 * depends on the shared VehicleFlags.flagF.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import com.example.autodriving.MainActivity;
import com.example.autodriving.R;

import app.telemetry.VehicleFlags;
import app.vehicle.DataEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class StatusObserver implements Observer {
    public final MainActivity activity;
    public final DecimalFormat format;

    public StatusObserver(MainActivity mainActivity, DecimalFormat decimalFormat) {
        this.activity = mainActivity;
        this.format = decimalFormat;
    }

    @Override
    public final void onChanged(Object obj) {
        StringBuilder sb;
        MainActivity mainActivity = this.activity;
        DecimalFormat decimalFormat = this.format;
        ArrayList arrayList = (ArrayList) obj;
        // A value of 1 selects the green icon, 2 selects yellow, and anything else selects the
        // plain icon.
        if (((Byte) ((DataEntry) arrayList.get(0)).value).byteValue() == (byte) 1) {
            mainActivity.binding.satelliteIcon.setImageResource(R.mipmap.main_statellite_green);
        } else if (((Byte) ((DataEntry) arrayList.get(0)).value).byteValue() == (byte) 2) {
            mainActivity.binding.satelliteIcon.setImageResource(R.mipmap.main_statellite_yellow);
        } else {
            mainActivity.binding.satelliteIcon.setImageResource(R.mipmap.main_statellite);
        }
        sb = new StringBuilder();
        sb.append(((Byte) ((DataEntry) arrayList.get(1)).value).byteValue());
        sb.append("");
        mainActivity.binding.satelliteCountText.setText(String.valueOf(sb.toString()));
        // flagF equal to 5 takes precedence over entry 2, so the icon is yellow even when entry 2
        // is 0.
        if (VehicleFlags.flagF == 5) {
            mainActivity.binding.baseStationIcon.setImageResource(R.mipmap.basesta_yellow);
        } else if (((Byte) ((DataEntry) arrayList.get(2)).value).byteValue() == (byte) 0) {
            mainActivity.binding.baseStationIcon.setImageResource(R.mipmap.basesta_red);
        } else {
            mainActivity.binding.baseStationIcon.setImageResource(R.mipmap.main_basestation_green);
        }
        // Values outside 0–4 leave signalIcon showing its previous image.
        switch (((Byte) ((DataEntry) arrayList.get(3)).value).byteValue()) {
            case (byte) 0:
                mainActivity.binding.signalIcon.setImageResource(R.mipmap.main_fourg_no);
                break;
            case (byte) 1:
                mainActivity.binding.signalIcon.setImageResource(R.mipmap.main_fourg_one);
                break;
            case (byte) 2:
                mainActivity.binding.signalIcon.setImageResource(R.mipmap.main_fourg_two);
                break;
            case (byte) 3:
                mainActivity.binding.signalIcon.setImageResource(R.mipmap.main_fourg_three);
                break;
            case (byte) 4:
                mainActivity.binding.signalIcon.setImageResource(R.mipmap.main_fourg_four);
                break;
        }
        // Entry 4 goes to DecimalFormat.format(Object), which accepts any Number and throws
        // IllegalArgumentException for anything else.
        mainActivity.binding.speedText.setText(decimalFormat.format(((DataEntry) arrayList.get(4)).value) + "km/h");
        mainActivity.binding.widthText.setText(decimalFormat.format(((Double) ((DataEntry) arrayList.get(5)).value).doubleValue()) + "m");
        mainActivity.binding.timeText.setText((String) ((DataEntry) arrayList.get(6)).value);
        // Entry 7 must be an Integer, and it is shown without formatting.
        mainActivity.binding.offsetText.setText(String.valueOf(((Integer) ((DataEntry) arrayList.get(7)).value).intValue()));
        // For example, a byte of 4 shows as "4G".
        mainActivity.binding.signalTypeText.setText(String.valueOf(((Byte) ((DataEntry) arrayList.get(8)).value).byteValue()) + "G");
        // Only a value of exactly 1 selects the "on" background; every other value shows "off".
        if (((Byte) ((DataEntry) arrayList.get(10)).value).byteValue() == (byte) 1) {
            mainActivity.binding.autoButton.setBackgroundResource(R.mipmap.main_auto_on);
        } else {
            mainActivity.binding.autoButton.setBackgroundResource(R.mipmap.main_auto_off);
        }
    }
}

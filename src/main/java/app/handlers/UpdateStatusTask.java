/*
 * Refreshes the main screen's status area from shared telemetry and connection flags, plus the
 * message the task was built with. It writes the text fields and the connection icon, then asks
 * the drawing view to redraw; because it touches views, it has to run on the UI thread.
 */
package app.handlers;

import android.view.View;

import com.example.autodriving.ConnectActivity;
import com.example.autodriving.ConnectBlueToochActivity;
import com.example.autodriving.MainActivity;

import app.channel.DriveStatsHolder;
import app.telemetry.VehicleFlags;
import text.StringBuilders;

public final class UpdateStatusTask implements Runnable {

    public final MainActivity activity;
    public final String message;

    public UpdateStatusTask(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // 超过300时显示换算后的值
        if (VehicleFlags.valueX > 300.0F) {
            // The cast applies before the division, so a valueX of 450.7 becomes 450, and 450 / 60
            // gives 7 by integer division; at 300 or below the summary is cleared instead.
            int days = (int) VehicleFlags.valueX / 60;
            StringBuilder sb = new StringBuilder();
            sb.append(days);
            sb.append(activity.getResources().getString(2131755139));
            String str = sb.toString();
            activity.binding.durationSummaryText.setText(str);
        } else {
            activity.binding.durationSummaryText.setText("");
        }

        // 显示原始数值
        StringBuilder iotDaysBuilder = StringBuilders.withPrefix("");
        // The raw value is truncated toward zero, so 450.7 shows as 450.
        iotDaysBuilder.append((int) VehicleFlags.valueX);
        activity.binding.durationText.setText(iotDaysBuilder.toString());

        // 显示三个读数
        StringBuilder totalMileageBuilder = new StringBuilder();
        totalMileageBuilder.append(VehicleFlags.intI);
        totalMileageBuilder.append(",");
        totalMileageBuilder.append(VehicleFlags.intJ);
        totalMileageBuilder.append(",");
        totalMileageBuilder.append(VehicleFlags.intK);
        String totalMileage = totalMileageBuilder.toString();
        // For example, intI 1, intJ 2 and intK 3 produce "1,2,3".
        activity.binding.readingsText.setText(totalMileage);

        StringBuilder hardCtlBuilder = StringBuilders.withPrefix("");
        hardCtlBuilder.append(DriveStatsHolder.level);
        // The level and carrier name are joined with no separator between them.
        hardCtlBuilder.append(MainActivity.carrierName);
        activity.binding.simTypeText.setText(hardCtlBuilder.toString());

        // 显示消息
        activity.binding.messageText.setText(message);

        // 根据连接状态设置图标显示
        if (ConnectBlueToochActivity.bleConnected) {
            // The BLE icon takes priority; the second icon shows only when BLE is not connected
            // but ConnectActivity.isConnected is true. With neither connection, the icon is hidden
            // but still keeps its space in the layout.
            activity.binding.connectionIcon.setImageResource(2131558451);
            activity.binding.connectionIcon.setVisibility(View.VISIBLE);
        } else if (ConnectActivity.isConnected) {
            activity.binding.connectionIcon.setImageResource(2131558503);
            activity.binding.connectionIcon.setVisibility(View.VISIBLE);
        } else {
            activity.binding.connectionIcon.setVisibility(View.INVISIBLE);
        }

        // 请求重新绘制
        activity.binding.drawView.postInvalidate();
    }
}

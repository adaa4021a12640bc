/*
 * Each run reads shared static state: link timestamps, TrackState, VehicleFlags and
 * CalibrationData. It writes derived values into other shared statics: the DisplayFormats labels,
 * DriveStatsHolder, DrawState and the carrier name. Link flags are settled first, because starting
 * the init thread and resetting the drive stats depend on them. DrawState's start, end and pos
 * must be set before update(), and the later distance and side checks read the angles update()
 * leaves behind. Only the final UpdateStatusTask touches views, via runOnUiThread.
 */
package app.handlers;

import android.util.Log;

import com.example.autodriving.ConnectActivity;
import com.example.autodriving.ConnectBlueToochActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.R;

import app.channel.DriveStatsHolder;
import drawing.DrawState;
import track.TrajectoryPoint;
import util.IdFormatter;
import app.telemetry.CalibrationData;
import app.telemetry.DisplayFormats;
import app.telemetry.Labels;
import app.telemetry.TrackState;
import app.telemetry.VehicleFlags;
import app.text.TextBuilder;
import link.LinkTimer;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

/**
 * Runs once per tick: it ages the BLE and Wi-Fi link flags, refreshes shared display strings, works out
 * the distance to the reference line and the screen points, then posts the result to the UI
 * thread.
 */
public final class SensorUpdateTask implements Runnable {
    public final MainActivity activity;
    /**
     * Formats the numbers in the multi-line info string, separately from the shared DisplayFormats
     * formatters used for the labels.
     */
    public final DecimalFormat format;

    public SensorUpdateTask(MainActivity mainActivity, DecimalFormat decimalFormat) {
        this.activity = mainActivity;
        this.format = decimalFormat;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        NumberFormat numberFormat = this.format;
        // One timestamp is taken so every link-age check in this tick measures against the same
        // instant.
        Date date = new Date(System.currentTimeMillis());
        if (ConnectBlueToochActivity.bleConnected) {
            // The BLE link stays up only while lastNotifyTime is at most 20000 ms old. For example,
            // 20001 ms after lastNotifyTime the flag drops.
            ConnectBlueToochActivity.bleConnected = date.getTime() - ConnectBlueToochActivity.lastNotifyTime.getTime() <= 20000;
        } else if (ConnectBlueToochActivity.lastNotifyTime != null) {
            long time = date.getTime() - ConnectBlueToochActivity.lastNotifyTime.getTime();
            // When the link is down, a lastNotifyTime less than 2000 ms in the past (and not in the
            // future) switches it back on. Both bounds are exclusive, so a gap of exactly 0 or 2000
            // ms does not.
            if (time < 2000 && time > 0) {
                ConnectBlueToochActivity.bleConnected = true;
            }
        }
        // The Wi-Fi flag is only ever cleared here, once LinkTimer.lastTime is more than 20000 ms
        // old; this task never sets it back to true.
        if (ConnectActivity.isConnected && date.getTime() - LinkTimer.lastTime.getTime() > 20000) {
            ConnectActivity.isConnected = false;
        }
        // isReady ensures InitSequenceThread is started only once, on the first tick where a BLE or
        // Wi-Fi link is up.
        if (!mainActivity.isReady && (ConnectBlueToochActivity.bleConnected || ConnectActivity.isConnected)) {
            new InitSequenceThread().start();
            mainActivity.isReady = true;
        }
        // With neither link up, the shared drive stats fall back to zero. heading is
        // overwritten again further down.
        if (!ConnectBlueToochActivity.bleConnected && !ConnectActivity.isConnected) {
            DriveStatsHolder.mode = 0;
            DriveStatsHolder.status = 0;
            DriveStatsHolder.alarm = 0;
            DriveStatsHolder.level = 0;
            DriveStatsHolder.speed = 0.0d;
            DriveStatsHolder.scale = 0.0d;
            DriveStatsHolder.heading = 0;
            DriveStatsHolder.flagG = 0;
            DriveStatsHolder.flagV = 0;
        }
        // Every label is rebuilt from the current values on each tick. label0 and label14 show
        // their first two components with seven decimals; all other decimal labels use two.
        DisplayFormats.label0 = DisplayFormats.sevenDecimals.format(VehicleFlags.doublesM[0]) + ",\n" + DisplayFormats.sevenDecimals.format(VehicleFlags.doublesM[1]);
        DisplayFormats.label1 = DisplayFormats.twoDecimals.format(TrackState.position[0]) + ",\n" + DisplayFormats.twoDecimals.format(TrackState.position[1]) + ",\n" + DisplayFormats.twoDecimals.format(TrackState.position[2]);
        DisplayFormats.label2 = DisplayFormats.twoDecimals.format(TrackState.angles[1]);
        DisplayFormats.label3 = DisplayFormats.twoDecimals.format(VehicleFlags.valueQ);
        DisplayFormats.label4 = DisplayFormats.twoDecimals.format(TrackState.angles[2]);
        DisplayFormats.label5 = DisplayFormats.twoDecimals.format(VehicleFlags.valueR);
        DisplayFormats.label6 = DisplayFormats.twoDecimals.format(VehicleFlags.valueS);
        DisplayFormats.label8 = TextBuilder.create("").append(VehicleFlags.pairA[0]).toString();
        DisplayFormats.label9 = TextBuilder.create("").append(VehicleFlags.pairA[1]).toString();
        DisplayFormats.label10 = TextBuilder.create("").append(VehicleFlags.valueT).toString();
        DisplayFormats.label11 = DisplayFormats.twoDecimals.format(VehicleFlags.valueU);
        DisplayFormats.label12 = DisplayFormats.twoDecimals.format(VehicleFlags.floatsO[0]) + "," + DisplayFormats.twoDecimals.format(VehicleFlags.floatsO[1]);
        DisplayFormats.label13 = DisplayFormats.twoDecimals.format(VehicleFlags.floatsP[0]) + "," + DisplayFormats.twoDecimals.format(VehicleFlags.floatsP[1]);
        DisplayFormats.label14 = DisplayFormats.sevenDecimals.format(VehicleFlags.doublesN[0]) + ",\n" + DisplayFormats.sevenDecimals.format(VehicleFlags.doublesN[1]) + ",\n" + DisplayFormats.twoDecimals.format(VehicleFlags.doublesN[2]);
        DisplayFormats.label15 = DisplayFormats.twoDecimals.format(TrackState.pointA[0]) + "," + DisplayFormats.twoDecimals.format(TrackState.pointA[1]);
        DisplayFormats.label16 = DisplayFormats.twoDecimals.format(TrackState.pointB[0]) + "," + DisplayFormats.twoDecimals.format(TrackState.pointB[1]);
        DisplayFormats.label7 = TextBuilder.create("").append(VehicleFlags.flagE).toString();
        // The int casts truncate toward zero, so a pair of 3.9 and -3.9 shows as "3,-3".
        DisplayFormats.label17 = (int) VehicleFlags.pairB[0] + "," + (int) VehicleFlags.pairB[1];
        DisplayFormats.label18 = TextBuilder.create("").append(VehicleFlags.flagC).toString();
        DisplayFormats.label19 = TextBuilder.create("").append(VehicleFlags.flagD).toString();
        DisplayFormats.label20 = TextBuilder.create("").append(VehicleFlags.flagF).toString();
        // Heading is stored in hundredths, truncated; for example 12.345f becomes 1234. This
        // replaces the zero written by the reset block above whenever both links are down.
        DriveStatsHolder.heading = (int) (TrackState.heading * 100.0f);
        // The info text is one line per item: a resource label, then values formatted with this
        // task's own format. The job id goes through IdFormatter instead.
        StringBuilder builder = new StringBuilder();
        builder.append(mainActivity.getResources().getString(2131755141));
        builder.append(numberFormat.format(TrackState.position[0]));
        builder.append(",");
        builder.append(numberFormat.format(TrackState.position[1]));
        builder.append(",");
        builder.append(numberFormat.format(TrackState.position[2]));
        builder.append("\n");
        builder.append(mainActivity.getResources().getString(2131755150));
        builder.append(numberFormat.format(TrackState.angles[1]));
        builder.append("\n");
        builder.append(mainActivity.getResources().getString(2131755147));
        builder.append(IdFormatter.format(CalibrationData.jobId));
        builder.append("\n");
        builder.append(mainActivity.getResources().getString(2131755136));
        builder.append(numberFormat.format(TrackState.pointA[0]));
        builder.append(",");
        builder.append(numberFormat.format(TrackState.pointA[1]));
        builder.append("\n");
        builder.append(mainActivity.getResources().getString(2131755137));
        builder.append(numberFormat.format(TrackState.pointB[0]));
        builder.append(",");
        builder.append(numberFormat.format(TrackState.pointB[1]));
        builder.append("\n");
        builder.append(mainActivity.getResources().getString(2131755148));
        builder.append(numberFormat.format(CalibrationData.length));
        builder.append("\n");
        builder.append(mainActivity.getResources().getString(2131755149));
        builder.append(numberFormat.format(CalibrationData.area));
        String info = builder.toString();
        DrawState.spacing = TrackState.scale;
        // pos is DrawState's own array, so these writes change DrawState.pos in place; the
        // screen-point loop below reads the same values back through DrawState.pos.
        float[] pos = DrawState.pos;
        pos[0] = TrackState.position[0];
        pos[1] = TrackState.position[1];
        DrawState.start = TrackState.pointA;
        DrawState.end = TrackState.pointB;
        DrawState.update();
        // A negative cosine means relativeAngle lies beyond ±90°. In that case A and B are swapped
        // and update() is rerun, so the segment is taken in the opposite direction; for example,
        // relativeAngle = π gives cos = -1 and triggers the swap.
        if (Math.cos(DrawState.relativeAngle) < 0.0d) {
            DrawState.start = TrackState.pointB;
            DrawState.end = TrackState.pointA;
            DrawState.update();
        }
        // Foot of the perpendicular from the position onto the line through start and end
        double[] foot = {0.0d, 0.0d};
        // The line through start and end is written as a·x + b·y + c = 0, with a = y2 − y1, b = x1
        // − x2 and c = x2·y1 − x1·y2. For start (0,0) and end (10,0) this gives a = 0, b = -10, c
        // = 0.
        double lineA = (double) (DrawState.end[1] - DrawState.start[1]);
        double lineB = (double) (DrawState.start[0] - DrawState.end[0]);
        double lineC = (double) ((DrawState.end[0] * DrawState.start[1]) - (DrawState.start[0] * DrawState.end[1]));
        double bSquared = lineB * lineB;
        double ab = lineA * lineB;
        double aSquared = lineA * lineA;
        double normSquared = bSquared + aSquared;
        // Continuing that example with pos (3,4): normSquared is 100, so foot x = (3·100 − 0 − 0)
        // / 100 = 3 and foot y = (0 − 0 − 0) / 100 = 0.
        foot[0] = ((pos[0] * bSquared) - (pos[1] * ab) - (lineA * lineC)) / normSquared;
        foot[1] = ((aSquared * pos[1]) - (ab * pos[0]) - (lineC * lineB)) / normSquared;
        // bar is the perpendicular distance from pos to the line; in the example it is sqrt(4² +
        // 0²) = 4.
        DrawState.bar = (float) Math.sqrt(Math.pow(pos[1] - foot[1], 2.0d) + Math.pow(pos[0] - foot[0], 2.0d));
        // When start equals end, normSquared is 0 and the foot is non-finite, so the distance is
        // forced to 0 instead.
        if (lineA == 0.0d && lineB == 0.0d) {
            DrawState.bar = 0.0f;
        }
        // The sign comes from the sine of the angle from start to pos, relative to
        // DrawState.angle. With angle 0, start (0,0) and pos (3,4), atan2 gives about 0.93 rad,
        // the sine is positive, and side becomes -1.
        if (Math.sin((float) Math.atan2(pos[1] - DrawState.start[1], pos[0] - DrawState.start[0]) - DrawState.angle) > 0.0d) {
            DrawState.side = -1.0f;
        } else {
            DrawState.side = 1.0f;
        }
        // The distance is multiplied by the same DrawState.scale that turns track offsets into
        // screen pixels below.
        DrawState.bar *= DrawState.scale;
        // The list is rebuilt from scratch each tick, with exactly one entry per entry in
        // TrackState.points.
        DrawState.points.clear();
        for (int i = 0; i < TrackState.points.size(); i++) {
            float[] point = new float[]{TrackState.points.get(i).x, TrackState.points.get(i).y};
            float[] screen = new float[]{0.0f, 0.0f};
            // Pen-up points keep (0,0) but still get an entry, so DrawState.points indices stay
            // aligned with TrackState.points.
            if (!TrackState.points.get(i).isKey()) {
                // Rotate the offset from the current position into map coordinates
                float[] rotated = new float[]{0.0f, 0.0f};
                float[][] rotation = (float[][]) Array.newInstance(float.class, 2, 2);
                // The rotation is DrawState.angle less π/2. When angle is π/2, the matrix is the
                // identity and offsets pass through unchanged.
                float rotationAngle = (float) (DrawState.angle - 1.5707963267948966d);
                double d7 = rotationAngle;
                rotation[0][0] = (float) Math.cos(d7);
                rotation[0][1] = (float) Math.sin(d7);
                rotation[1][0] = (float) (-Math.sin(d7));
                rotation[1][1] = (float) Math.cos(d7);
                float dx = point[0] - DrawState.pos[0];
                float dy = point[1] - DrawState.pos[1];
                // This applies the matrix [[cos, sin], [-sin, cos]] to the offset (dx, dy), which
                // rotates it by minus rotationAngle.
                rotated[0] = rotation[0][1] * dy + rotation[0][0] * dx;
                rotated[1] = rotation[1][1] * dy + rotation[1][0] * dx;
                Log.d("Draw", TextBuilder.create("transENU2XY:").append(point[0]).append(",").append(point[1]).toString());
                screen = new float[]{0.0f, 0.0f};
                // Screen y is negated because screen coordinates grow downward. For example,
                // rotated (2,1) with scale 10 and center (500,400) gives (520,390).
                screen[0] = rotated[0] * DrawState.scale + DrawState.center[0];
                screen[1] = -rotated[1] * DrawState.scale + DrawState.center[1];
            }
            DrawState.points.add(new TrajectoryPoint(screen[0], screen[1]));
        }
        String str = "";
        // Only ICCIDs longer than six characters are matched. Shorter ones leave str empty,
        // which selects the "" name.
        if (Labels.iccid.length() > 6) {
            str = Labels.iccid.substring(0, 6);
        }
        // Select the name by the first six digits
        if (!str.equals("898600") && !str.equals("898602") && !str.equals("898604") && !str.equals("898607")) {
            // The first prefix group sets flagY to 0 and the second sets it to 1.
            if (str.equals("898611") || str.equals("898603")) {
                MainActivity.carrierName = mainActivity.getResources().getString(R.string.MainCDMA);
                VehicleFlags.flagY = 1;
            } else {
                // When neither group matches, the name is empty and flagY keeps whatever value it
                // had before.
                MainActivity.carrierName = "";
            }
        } else {
            MainActivity.carrierName = mainActivity.getResources().getString(R.string.MainCMCC);
            VehicleFlags.flagY = 0;
        }
        // All view updates happen in UpdateStatusTask on the main thread, which receives this
        // tick's info string.
        mainActivity.runOnUiThread(new UpdateStatusTask(mainActivity, info));
    }
}

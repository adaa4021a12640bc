/*
 * Keeps a route's job values and its PathPoint list. The list can replace the live track in
 * TrackState or be summarized as one line of text.
 */
package app.telemetry;

import java.util.concurrent.CopyOnWriteArrayList;

import model.PathPoint;
import track.TrajectoryPoint;
import util.TextBuilder;

public final class RouteState {
    public static float area = 0.0f;
    public static double b1 = 0.0d;
    public static double b2 = 0.0d;
    public static float length = 0.0f;
    public static double origin1 = 0.0d;
    public static float width = 0.0f;
    public static double a2 = 0.0d;
    public static double a1 = 0.0d;
    public static double origin2 = 0.0d;
    public static double origin3 = 0.0d;
    public static String jobId = "11112233445566";
    public static volatile CopyOnWriteArrayList<PathPoint> pointList = new CopyOnWriteArrayList<>();

    public static void rebuildPoints() {
        // Clears the shared track and adds each PathPoint with angle 0 at the head. The order ends
        // up reversed, so the list's last point becomes index 0, the end parsePacket treats as the
        // newest.
        TrackState.points.clear();
        for (int i = 0; i < pointList.size(); i++) {
            TrajectoryPoint point = new TrajectoryPoint(pointList.get(i).x, pointList.get(i).y, 0.0f);
            TrackState.points.addFirst(point);
        }
    }

    public static String describe() {
        // Builds one line of label and value pairs in field order, ending with the number of
        // PathPoints. Doubles and floats print in Java's default decimal form.
        StringBuilder sb = TextBuilder.start("JobID ");
        sb.append(jobId);
        sb.append(" origin1 ");
        sb.append(origin1);
        sb.append(" origin2 ");
        sb.append(origin2);
        sb.append(" origin3 ");
        sb.append(origin3);
        sb.append(" a1 ");
        sb.append(a1);
        sb.append(" a2 ");
        sb.append(a2);
        sb.append(" b1 ");
        sb.append(b1);
        sb.append(" b2 ");
        sb.append(b2);
        sb.append(" width ");
        sb.append(width);
        sb.append(" length ");
        sb.append(length);
        sb.append(" area ");
        sb.append(area);
        sb.append(" 数量 ");
        sb.append(pointList.size());
        return sb.toString();
    }
}

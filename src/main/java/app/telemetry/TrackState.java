/*
 * Shared live-track state that parsePacket fills from eb 90 3f 01 frames. points holds the newest
 * point first. angles[1] starts at 180, which is the decoded value of a raw 0.
 */
package app.telemetry;

import java.util.LinkedList;

import track.TrajectoryPoint;

public final class TrackState {
    public static byte mode = 0;
    public static float[] position = {0.0f, 0.0f, 0.0f};
    public static float[] speeds = {0.0f, 0.0f};
    public static float[] angles = {0.0f, 180.0f, 0.0f};
    public static float[] pointA = {0.0f, 0.0f};
    public static float[] pointB = {0.0f, 0.0f};
    public static float scale = 2.0f;
    public static float heading = 0.0f;
    public static LinkedList<TrajectoryPoint> points = new LinkedList<>();
}

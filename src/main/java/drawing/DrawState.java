/*
 * Shared static drawing state. update recomputes scale and the line and heading angles from the
 * zoom and the current points, so callers set start, end, or the zoom first and then call it. Only
 * the track list is safe to change while it is being drawn.
 */
package drawing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.telemetry.TrackState;

/**
 * What the map (Draw) shows: the AB line turned to point up, the vehicle's distance from it, and the
 * track in screen pixels. scale is pixels per metre.
 */
public final class DrawState {
    public static final float DEFAULT_STEP = 5.0f;
    /** Zoom: scale grows with it. */
    public static float step = DEFAULT_STEP;
    /** Set by "recover": the next update goes back to the default zoom. */
    public static float selectedValue = 0.0f;
    /** Pixels per metre at the default zoom. */
    public static float offset = 40.0f;
    public static float scale = offset;
    /** Direction of the AB line from start to end, radians. */
    public static float angle = 0.0f;
    /** The vehicle's heading relative to the AB line, radians. */
    public static float relativeAngle = 0.0f;
    /** Distance from the AB line in pixels, and the side it lies on (-1 or 1). */
    public static float bar = 0.0f;
    public static float side = 1.0f;
    /** Work width in metres: the lanes' spacing. */
    public static float spacing = 2.0f;
    public static float[] start = {0.0f, 0.0f};
    public static float[] end = {0.0f, 0.0f};
    public static float[] pos = {0.0f, 0.0f};
    public static float[] center = {0.0f, 0.0f};
    /**
     * Copy-on-write lets the drawing code iterate over the track while new points are added, at
     * the cost of copying the array on every add.
     */
    public static final List<track.TrajectoryPoint> points = new CopyOnWriteArrayList<>();

    public static void update() {
        // A pending recover value replaces offset once and resets the zoom, then clears itself so
        // later updates keep the user's zoom.
        if (selectedValue > 0.0f) {
            offset = selectedValue;
            step = DEFAULT_STEP;
            selectedValue = 0.0f;
        }
        // Scale grows in proportion to step. At the default step of 5 it equals offset, for
        // example 40 pixels per metre, and a step of 10 gives 80.
        scale = offset * step / DEFAULT_STEP;
        // When start equals end, atan2(0, 0) returns 0.
        angle = (float) Math.atan2(end[1] - start[1], end[0] - start[0]);
        // Treats TrackState.angles[1] as degrees clockwise from the y axis and converts it to
        // radians counter-clockwise from x, the convention atan2 uses: 0 becomes π/2 and 90
        // becomes 0.
        double heading = Math.PI / 2 - TrackState.angles[1] * Math.PI / 180;
        relativeAngle = (float) (heading - angle);
    }
}

/*
 * A mutable track point; the two-argument constructor sets the angle to 0.
 */
package track;

/** A track point in metres with its heading; (0, 0, 0) marks where the pen was lifted. */
public final class TrajectoryPoint {
    public float x;
    public float y;
    public float angle;

    public TrajectoryPoint() {
    }

    public TrajectoryPoint(float x, float y) {
        this(x, y, 0.0f);
    }

    public TrajectoryPoint(float x, float y, float angle) {
        this.x = x;
        this.y = y;
        this.angle = angle;
    }

    /**
     * Only exact float equality counts: any point at (0, 0) with angle 0 is a marker, and -0.0f
     * compares equal to 0.
     */
    public boolean isKey() {
        return x == 0.0f && y == 0.0f && angle == 0.0f;
    }

    /**
     * Planar distance with the heading ignored: (0, 0) to (3, 4) gives 5.
     */
    public static double distance(TrajectoryPoint a, TrajectoryPoint b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}

/*
 * A mutable pair of float coordinates with public fields and no checks.
 */
package model;

/** One point of a job's recorded track, stored as JSON in PointEntity.pathPoints. */
public final class PathPoint {
    public float x;
    public float y;

    public PathPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * Plain static fields with no locking, shared by whatever writes the status and the status bar
 * that reads it. Each field reads zero until the first status frame is decoded.
 */
package app.channel;

/**
 * Drive status decoded from the controller's eb907102 frame, shown in the main screen's status bar
 * in this order: mode, status, alarm, level, speed, scale, heading, flagG, flagV.
 */
public final class DriveStatsHolder {
    public static byte mode = 0;
    public static byte status = 0;
    public static byte alarm = 0;
    public static byte level = 0;
    public static double speed = 0.0d;
    public static double scale = 0.0d;
    public static int heading = 0;
    public static byte flagG = 0;
    public static byte flagV = 0;
    /**
     * This field is not one of the status bar's fields listed above.
     */
    public static float expectedArea = 0.0f;
}

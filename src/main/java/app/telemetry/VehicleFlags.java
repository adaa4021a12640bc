/*
 * Holds the fields decoded from an eb 90 71 02 frame, plus flagV and name from an eb 90 38 05
 * frame. parsePacket derives DriveStatsHolder's mode, alarm and level from them. flagZ is true
 * only when the last complete group of five intK values were all equal.
 */
package app.telemetry;

public final class VehicleFlags {
    public static byte flagC = 0;
    public static byte flagD = 0;
    public static byte flagE = 0;
    public static byte flagF = 0;
    public static byte flagG = 0;
    public static byte flagH = 0;
    public static byte flagL = 0;
    public static byte flagY = 0;
    public static int intI = 0;
    public static int intJ = 0;
    public static int intK = 0;
    public static float valueQ = 0.0f;
    public static float valueR = 0.0f;
    public static float valueS = 0.0f;
    public static int valueT = 0;
    public static float valueU = 0.0f;
    public static float valueX = 0.0f;
    public static byte flagV = 0;
    public static String name;
    public static byte[] pairA = {0, 0};
    public static byte[] pairB = {0, 0};
    public static double[] doublesM = {0.0d, 0.0d, 0.0d};
    public static double[] doublesN = {0.0d, 0.0d, 0.0d};
    public static float[] floatsO = {0.0f, 0.0f};
    public static float[] floatsP = {0.0f, 0.0f};
    public static Boolean flagZ = false;
}

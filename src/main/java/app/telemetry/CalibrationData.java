package app.telemetry;

public final class CalibrationData {
    public static String timestamp = "20221001123457";
    public static Double[] doubles = {Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d)};
    public static Float[] floats = {Float.valueOf(0.0f), Float.valueOf(0.0f)};
    public static Float[] floatsAlt = {Float.valueOf(0.0f), Float.valueOf(0.0f)};
    public static float gainA = 0.0f;
    public static float gainB = 0.0f;
    public static float gainC = 0.0f;
}

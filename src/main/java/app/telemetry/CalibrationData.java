/*
 * Holds the calibration values that PacketCodec.parsePacket decodes from an eb 90 44 09 frame.
 * Until such a frame arrives, the fields keep their zeros and the preset jobId.
 */
package app.telemetry;

public final class CalibrationData {
    public static String jobId = "20221001123457";
    public static Double[] origin = {Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d)};
    public static Float[] pointA = {Float.valueOf(0.0f), Float.valueOf(0.0f)};
    public static Float[] pointB = {Float.valueOf(0.0f), Float.valueOf(0.0f)};
    public static float width = 0.0f;
    public static float length = 0.0f;
    public static float area = 0.0f;
}

/*
 * PacketCodec.parsePacket stores byte 100 of an eb 90 67 07 frame in keyBytes[0].
 */
package app.telemetry;

public final class ConfigStrings {
    public static byte[] keyBytes = {0};
    public static String keyA;
    public static String keyB;
    public static String keyC;
    public static String keyD;
}

/*
 * Computes the one-byte checksum that PacketCodec puts on outgoing frames and checks on incoming
 * ones. It also holds five state bytes that parsePacket sets from an eb 90 09 04 frame.
 */
package app.telemetry;

import util.Strings;

public final class HexChecksum {
    public static byte debugState;
    public static byte panState;
    public static byte pointAState;
    public static byte pointBState;
    public static byte autoDriveState;

    /** Sums the hex byte pairs of the string and returns the sum modulo 256 as two hex digits. */
    public static String checksum(String str) {
        // Null or empty input returns empty text, not 00.
        if (str == null || str.equals("")) {
            return "";
        }
        int length = str.length();
        int start = 0;
        int sum = 0;
        while (start < length) {
            // Each step parses two hex digits, so the input must consist of whole byte pairs.
            int end = start + 2;
            sum += Integer.parseInt(str.substring(start, end), 16);
            start = end;
        }
        // Only the low byte of the sum is kept. For the pairs 67 and 03 the sum is 0x6a. A sum of
        // 0x105 gives 5, which is padded to 05.
        String it = Integer.toHexString(sum % 256);
        return it.length() < 2 ? Strings.concat("0", it) : it;
    }
}

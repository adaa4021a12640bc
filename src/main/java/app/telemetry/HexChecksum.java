package app.telemetry;

import util.Strings;

public final class HexChecksum {
    public static byte reservedByte0;
    public static byte reservedByte1;
    public static byte reservedByte2;
    public static byte reservedByte3;
    public static byte reservedByte4;

    /** Sums the hex byte pairs of the string and returns the sum modulo 256 as two hex digits. */
    public static String checksum(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        int length = str.length();
        int start = 0;
        int sum = 0;
        while (start < length) {
            int end = start + 2;
            sum += Integer.parseInt(str.substring(start, end), 16);
            start = end;
        }
        String it = Integer.toHexString(sum % 256);
        return it.length() < 2 ? Strings.concat("0", it) : it;
    }
}

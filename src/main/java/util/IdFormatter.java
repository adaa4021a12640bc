/*
 * Slices fixed positions: 20231001083000 gives 2023-10-01:08:30:00. Fewer than 14 characters
 * throws StringIndexOutOfBoundsException, and extra characters are ignored.
 */
package util;

/** Turns the controller's 14-digit time id yyyyMMddHHmmss into the stored job id yyyy-MM-dd:HH:mm:ss. */
public final class IdFormatter {
    public static String format(String id) {
        return id.substring(0, 4) + "-" + id.substring(4, 6) + "-" + id.substring(6, 8) + ":" + id.substring(8, 10)
                + ":" + id.substring(10, 12) + ":" + id.substring(12, 14);
    }
}

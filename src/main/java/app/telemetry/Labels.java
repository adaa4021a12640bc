/*
 * Holds identity strings and an activation byte decoded from an eb 90 38 05 frame. It also has a
 * check that rejects counts of zero or less with their name in the message.
 */
package app.telemetry;

public final class Labels {
    public static String cpuId = "";
    public static String iccid = "";
    public static int activationStatus = 0;

    public static void requirePositive(int i, String str) {
        if (i > 0) {
            return;
        }
        throw new IllegalArgumentException(str + " > 0 required but it was " + i);
    }
}

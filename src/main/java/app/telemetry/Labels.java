package app.telemetry;

public final class Labels {
    public static String prefix = "";
    public static String suffix = "";
    public static int unusedFlag = 0;

    public static void requirePositive(int i, String str) {
        if (i > 0) {
            return;
        }
        throw new IllegalArgumentException(str + " > 0 required but it was " + i);
    }
}

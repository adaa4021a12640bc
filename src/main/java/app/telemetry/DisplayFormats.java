/*
 * Keeps twenty-one display labels, all starting as the text "null", and two shared decimal formats
 * for numbers shown to the user.
 */
package app.telemetry;

import java.text.DecimalFormat;

public final class DisplayFormats {
    public static String label0 = "null";
    public static String label1;
    public static String label10;
    public static String label11;
    public static String label12;
    public static String label13;
    public static String label14;
    public static String label15;
    public static String label16;
    public static String label17;
    public static String label18;
    public static String label19;
    public static String label2;
    public static String label20;
    public static String label3;
    public static String label4;
    public static String label5;
    public static String label6;
    public static String label7;
    public static String label8;
    public static String label9;
    /**
     * The pattern always prints two decimals, rounding by DecimalFormat's default half-even mode,
     * so 3.14159 shows as 3.14 and 2 as 2.00.
     */
    public static DecimalFormat twoDecimals = new DecimalFormat("0.00");
    /**
     * Seven fixed decimals, so 1.5 prints as 1.5000000.
     */
    public static DecimalFormat sevenDecimals = new DecimalFormat("0.0000000");

    static {
        // Runs once when the class loads, before any label is read, and gives labels 1 to 20 the
        // same starting text as label0.
        String str = "null";
        label1 = str;
        label2 = str;
        label3 = str;
        label4 = str;
        label5 = str;
        label6 = str;
        label7 = str;
        label8 = str;
        label9 = str;
        label10 = str;
        label11 = str;
        label12 = str;
        label13 = str;
        label14 = str;
        label15 = str;
        label16 = str;
        label17 = str;
        label18 = str;
        label19 = str;
        label20 = str;
    }
}

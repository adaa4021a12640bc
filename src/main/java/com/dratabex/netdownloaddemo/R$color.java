/*
 * Holds the app's color resource ids as integer constants. The private constructor keeps the class
 * from being instantiated, so it is used only statically.
 */
package com.dratabex.netdownloaddemo;

public final class R$color {
    public static final int black = 2131099688;
    public static final int purple_200 = 2131100337;
    public static final int purple_500 = 2131100338;
    public static final int purple_700 = 2131100339;
    public static final int teal_200 = 2131100371;
    public static final int teal_700 = 2131100372;
    public static final int white = 2131100386;

    private R$color() {
    }
}

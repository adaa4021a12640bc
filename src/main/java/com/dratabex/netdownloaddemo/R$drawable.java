/*
 * Holds the resource ids of two launcher drawables as static constants.
 */
package com.dratabex.netdownloaddemo;

public final class R$drawable {
    public static final int ic_launcher_background = 2131230835;
    public static final int ic_launcher_foreground = 2131230836;

    private R$drawable() {
    }
}

/*
 * Holds the resource id of the app name string as a constant.
 */
package com.dratabex.netdownloaddemo;

public final class R$string {
    public static final int app_name = 2131755374;

    private R$string() {
    }
}

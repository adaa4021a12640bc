/*
 * Holds the resource id of the app's theme style as a constant.
 */
package com.dratabex.netdownloaddemo;

public final class R$style {
    public static final int Theme_NetDownloadDemo = 2131821124;

    private R$style() {
    }
}

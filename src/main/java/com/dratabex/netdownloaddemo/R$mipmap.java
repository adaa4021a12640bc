/*
 * Holds the resource ids of the launcher icon mipmaps as static constants.
 */
package com.dratabex.netdownloaddemo;

public final class R$mipmap {
    public static final int ic_launcher = 2131558436;
    public static final int ic_launcher_round = 2131558437;

    private R$mipmap() {
    }
}

/*
 * Reads one setting per call with no caching, so a saved change applies on the very next read.
 */
package com.example.autodriving.logic.tool;

import android.content.Context;

/**
 * Where the app finds the maker's server and the vehicle controller: the "settings" preferences,
 * or else the defaults in res/values/settings.xml.
 */
public final class AppSettings {
    public static String get(String key) {
        Context context = MyApplication.context;
        // An unknown key gives 0 here, and getString(0) then throws even if a saved preference
        // exists, because the default is worked out before the preference is read.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, context.getString(id));
    }
}

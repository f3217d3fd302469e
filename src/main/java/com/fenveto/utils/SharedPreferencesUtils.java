/*
 * Reads and writes string and boolean settings. Every call opens the same private preferences file
 * through sp, so all keys share one namespace.
 */
package com.fenveto.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, all in one preferences file.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "fenveto_config";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background and returns at once. Later reads in this
        // process see the new value straight away.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key gives "".
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key gives false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // If the key was stored with another type, such as a string, getBoolean throws
        // ClassCastException instead of returning the default.
        return sp(context).getBoolean(key, defValue);
    }
}

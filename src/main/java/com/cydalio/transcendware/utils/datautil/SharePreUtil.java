/*
 * Thin static wrappers that open a named private preferences file on each call and read or write
 * one key. Every write uses apply.
 */
package com.cydalio.transcendware.utils.datautil;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences access by file name; missing strings read as "". */
public class SharePreUtil {

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the name picks which preferences file
     * is used.
     */
    private static SharedPreferences sp(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String name, Context context, String key, String value) {
        // apply writes to memory at once and to disk in the background, so a read right after sees
        // the new value.
        sp(name, context).edit().putString(key, value).apply();
    }

    public static String getString(String name, Context context, String key) {
        return sp(name, context).getString(key, "");
    }

    public static void putBoolean(String name, Context context, String key, boolean value) {
        sp(name, context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String name, Context context, String key) {
        // An absent key reads as false here, while getBooleanDefTrue reads the same absent key as
        // true; callers must use the pair that matches how the key was first stored.
        return sp(name, context).getBoolean(key, false);
    }

    public static boolean getBooleanDefTrue(String name, Context context, String key) {
        return sp(name, context).getBoolean(key, true);
    }

    /**
     * There is no matching getInt, so ints are read elsewhere through SharedPreferences directly.
     */
    public static void putInt(String name, Context context, String key, int value) {
        sp(name, context).edit().putInt(key, value).apply();
    }
}

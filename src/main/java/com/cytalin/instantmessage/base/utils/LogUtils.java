package com.cytalin.instantmessage.base.utils;

import android.util.Log;

/**
 * Error-level log, written only when the flag passed in is true. The tag is the caller's class.
 */
public class LogUtils {

    public static boolean DEBUG = false;

    public static void paintE(boolean enabled, String msg, Object caller) {
        if (enabled) {
            Log.e(tagOf(caller), String.valueOf(msg));
        }
    }

    public static void paintE(String msg, Object caller) {
        paintE(DEBUG, msg, caller);
    }

    private static String tagOf(Object caller) {
        if (caller == null) {
            return "LogUtils";
        }
        Class<?> cls = caller instanceof Class ? (Class<?>) caller : caller.getClass();
        String name = cls.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}

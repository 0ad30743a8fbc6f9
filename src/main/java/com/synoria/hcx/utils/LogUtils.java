/*
 * Writes debug logcat lines; a null message is logged as "null".
 */
package com.synoria.hcx.utils;

import android.util.Log;

/**
 * Debug logging in one place.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

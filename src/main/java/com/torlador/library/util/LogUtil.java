/*
 * Thin wrapper on Log.d; a null msg is logged as the text "null".
 */
package com.torlador.library.util;

import android.util.Log;

/**
 * Debug log with a tag.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

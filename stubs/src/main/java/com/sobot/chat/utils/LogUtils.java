package com.sobot.chat.utils;

// Stand-in for the chat SDK's log helper (com.sobot.chat.utils.LogUtils), which no registry serves.
// Written from the project's call e(String).

import android.util.Log;

public class LogUtils {

    private static final String TAG = "sobot";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

package com.sobot.chat;

// Stand-in for the customer-service chat SDK's entry point (com.sobot.chat.SobotApi), which no
// registry serves. Written from the project's calls: init, start a chat, end it. No network: the
// calls are only logged, and the settings of the latest chat started are kept for a look.

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    private static final String TAG = "sobot";

    /** The settings the latest chat was started with, or null. */
    public static Information lastChat;

    public static void initSobotSDK(Context context, String appKey, String uid) {
        Log.i(TAG, "initSobotSDK");
    }

    public static void startSobotChat(Context context, Information info) {
        Log.i(TAG, "startSobotChat");
        lastChat = info;
    }

    public static void exitSobotChat(Context context) {
        Log.i(TAG, "exitSobotChat");
    }
}

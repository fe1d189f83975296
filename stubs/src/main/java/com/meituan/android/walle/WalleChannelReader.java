package com.meituan.android.walle;

// Stand-in for Walle's channel reader (com.meituan.android.walle), which no registry serves.
// Written from the project's call getChannel(context, defaultChannel).

import android.content.Context;

/**
 * Reads the channel written into the installed package. Packages built here carry none, so the
 * caller's default is the answer.
 */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}

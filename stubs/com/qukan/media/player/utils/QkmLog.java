// Stands in for the Qukan player SDK's QkmLog (a renderer; not served): the player's log, filtered by level.
package com.qukan.media.player.utils;

import android.util.Log;

public class QkmLog {
    private static final String TAG = "QkmPlayer";
    private static int logLevel = Log.DEBUG;

    /**
     * Messages below this android.util.Log priority are dropped.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void log(int priority, String msg) {
        if (priority >= logLevel) {
            Log.println(priority, TAG, msg);
        }
    }
}

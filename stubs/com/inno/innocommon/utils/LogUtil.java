// Stands in for the analytics backend's logger (com.inno.innocommon), which is not served.
package com.inno.innocommon.utils;

import android.util.Log;

/**
 * The backend's log: messages only while enabled, errors always.
 */
public class LogUtil {
    public static final String TAG = "Analytics";
    public static boolean enabled;

    public static void log(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void error(Throwable e) {
        Log.e(TAG, "analytics error", e);
    }
}

package com.braronia.testapp.util;

import android.os.SystemClock;

/**
 * Guards against a second tap on the same view.
 */
public class ButtonUtil {
    public static long lastClickTime = 0;
    public static int lastViewId = 0;

    /**
     * @return true when the same view was tapped less than intervalMs ago; the tap is then ignored
     */
    public static boolean isFastDoubleClick(int viewId, long intervalMs) {
        long time = SystemClock.elapsedRealtime();
        if (viewId == lastViewId && time - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}

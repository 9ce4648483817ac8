// Stands in for the SDK core's usage reporter (com.sdk.core), which is not served: reports are kept and logged.
package com.sdk.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UsageReporter {
    private static final List<Long> REPORTS = new CopyOnWriteArrayList<>();

    /**
     * Keeps and logs one usage time, in seconds.
     */
    public static void reportUseTime(long seconds) {
        REPORTS.add(seconds);
        Log.i("UsageReporter", "use time " + seconds + " s");
    }

    /**
     * The usage times reported so far, oldest first.
     */
    public static List<Long> reports() {
        return REPORTS;
    }
}

// Stands in for the analytics backend's activity callbacks (com.inno.innocommon), which is not served.
package com.inno.innocommon.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zz.za.SessionInfo;

/**
 * Counts a session each time the app comes to the foreground (its first started activity).
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            SessionInfo.sessionCount++;
            LogUtil.log("session " + SessionInfo.sessionCount);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

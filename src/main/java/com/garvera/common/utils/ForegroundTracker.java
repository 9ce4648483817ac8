/*
 * Tracks whether the app has a visible activity and how long it is used, driven by Activity
 * lifecycle callbacks once init registers the single instance with the Application. A pause
 * schedules a check 500 ms later and a resume cancels it, so moving between two activities is not
 * treated as leaving the foreground. Listeners hear onForeground and onBackground only on real
 * transitions. Usage time runs from the static startTime and is sent to UsageReporter in whole
 * seconds when the current activity stops or the last live activity is destroyed. After that, the
 * next resume restarts the clock.
 */
package com.garvera.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.sdk.core.UsageReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = ForegroundTracker.class.getName();
    private static ForegroundTracker instance;

    /**
     * Static so that init can reset it before the instance exists. It is reset again at each
     * reporting point so a span is not counted twice.
     */
    private static long startTime = 0;

    private boolean isForeground = false;
    /**
     * True between a pause and the next resume, and the delayed background check requires it to
     * still be set.
     */
    private boolean isPaused = true;
    /**
     * Bound to the looper of the thread that constructs the instance; that looper runs the delayed
     * background check.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write, so a listener can add or remove listeners while the callbacks iterate over
     * the list.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private Runnable backgroundRunnable;

    /**
     * Simple class name of the last created or resumed activity; onActivityStopped reports time
     * only for this one.
     */
    private String currentActivityName;
    private boolean inited;

    /**
     * Whether a use-time span is open. It is cleared after each report so a later destroy does not
     * report the same span.
     */
    private boolean isTracking = true;
    /**
     * Set when the last activity is destroyed, so the next resume starts a fresh span.
     */
    private boolean needRestart = false;

    /**
     * Live activities keyed by simple class name, so instances of the same class share one key.
     */
    private Map<String, String> activityNames = new HashMap<>();

    /**
     * Its not key if you init it here or in you custom Application subclass. Just be sure to init!
     */
    public static ForegroundTracker init(Application application) {
        startTime = System.currentTimeMillis();

        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        instance.inited = false;
        return instance;
    }

    /**
     * Throws IllegalStateException until init has run once.
     */
    public static ForegroundTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke "
                    + "at least once with parameterised init/get");
        }
        return instance;
    }

    public boolean isInForeground() {
        return isForeground;
    }

    public boolean isInBackground() {
        return !isForeground;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    /**
     * Records the newly created activity and reopens tracking.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String className = activity.getClass().getSimpleName();
        currentActivityName = className;
        activityNames.put(currentActivityName, currentActivityName);
        isTracking = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String className = activity.getClass().getSimpleName();
        activityNames.remove(className);
        // Reports only when this destroy empties the map and no stop has already closed the span,
        // for instance when the stopped activity was not currentActivityName.
        if (activityNames.size() == 0 && isTracking) {
            UsageReporter.reportUseTime((System.currentTimeMillis() - startTime) / 1000);
        }
        isTracking = false;

        if (activityNames.size() == 0) {
            // go to background.
            needRestart = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Cancels any pending background check, then notifies listeners only if the app was marked as
     * background.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        isPaused = false;
        boolean wasBackground = !isForeground;
        isForeground = true;

        // This cancel makes a pause followed by a resume within 500 ms count as no transition. For
        // example, A pauses, B resumes 200 ms later, and the check never runs.
        if (backgroundRunnable != null) {
            handler.removeCallbacks(backgroundRunnable);
        }

        if (wasBackground) {
            Log.i(TAG, "went foreground");
            for (ForegroundListener l : listeners) {
                // Each listener is guarded so that one failure does not stop the others.
                try {
                    l.onForeground();
                } catch (Exception exc) {
                    Log.e(TAG, "Listener threw exception!", exc);
                }
            }

        } else {
            Log.i(TAG, "still foreground");
        }


        String className = activity.getClass().getSimpleName();
        if (className.equals(currentActivityName)) {

        } else {
            currentActivityName = activity.getClass().getSimpleName();
        }
        // Opens a new span after a stop report or after all activities were destroyed.
        if (!isTracking || needRestart) {
            needRestart = false;
            startTime = System.currentTimeMillis();
            LogUtils.logDebug("app_use_time: resume " + startTime);
            isTracking = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the current activity's stop reports, so stopping an earlier activity behind a new
        // one adds nothing. The time is cut to whole seconds, so 90500 ms since startTime gives
        // 90.
        if (currentActivityName.equals(activity.getClass().getSimpleName())) {
            UsageReporter.reportUseTime((System.currentTimeMillis() - startTime) / 1000);
            isTracking = false;
            // The reported time is not reported again, e.g. when an instance of the same class
            // stays in front.
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Replaces any pending check with a new one. It fires after 500 ms and switches to background
     * only if no resume came in between.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        isPaused = true;

        if (backgroundRunnable != null) {
            handler.removeCallbacks(backgroundRunnable);
        }

        // The runnable is kept in backgroundRunnable so the next resume or pause can cancel it.
        handler.postDelayed(backgroundRunnable = new Runnable() {
            @Override
            public void run() {
                if (isForeground && isPaused) {
                    isForeground = false;

                    Log.i(TAG, "went background");
                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBackground();
                        } catch (Exception exc) {
                            Log.e(TAG, "Listener threw exception!", exc);
                        }
                    }
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        }, 500);
    }

    /**
     * Implemented by code that reacts to the app entering or leaving the foreground, with one call
     * per transition.
     */
    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }
}

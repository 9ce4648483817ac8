/*
 * Registers one lifecycle callback on the Application. Each activity resume then reports a page
 * show, and each pause a page hide, both named by the activity's simple class name. Analytics must
 * already hold a context, since enable reads it to reach the Application.
 */
package com.zz.za;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Automatic page tracking: each activity is reported as a page, shown when it resumes and hidden
 * when it pauses.
 */
public class FeatureInitializer {

    /**
     * Each call registers a further callback, so calling enable twice reports every show and hide
     * twice.
     */
    public static void enable() {
        Application application = (Application) Analytics.getContext().getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The simple name drops the package, so two activities with the same class name in
                // different packages report as the same page.
                Analytics.trackPageShow(activity.getClass().getSimpleName(), null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Analytics.trackPageHide(activity.getClass().getSimpleName(), null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

// Stands in for React Native's ThemedReactContext (a host program; not served): the context views are created in,
// with the host's activity, its JS modules and its lifecycle listeners.
package com.facebook.react.uimanager;

import android.app.Activity;
import android.content.ContextWrapper;

import com.facebook.react.bridge.LifecycleEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemedReactContext extends ContextWrapper {
    private final Activity currentActivity;
    private final Object[] jsModules;
    private final List<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArrayList<>();

    public ThemedReactContext(Activity currentActivity, Object... jsModules) {
        super(currentActivity);
        this.currentActivity = currentActivity;
        this.jsModules = jsModules;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * The host's module of the given type, or null when the host has none.
     */
    public <T> T getJSModule(Class<T> type) {
        for (Object module : jsModules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.remove(listener);
    }

    public boolean hasLifecycleEventListeners() {
        return !lifecycleEventListeners.isEmpty();
    }

    /**
     * The host is going away: each registered listener is told.
     */
    public void onHostDestroy() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostDestroy();
        }
    }
}

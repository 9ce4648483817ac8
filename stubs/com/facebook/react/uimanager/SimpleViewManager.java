// Stands in for React Native's SimpleViewManager (a host program; not served): the base of a manager of native views.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

public abstract class SimpleViewManager<T extends View> {
    /**
     * The name JS uses for the view.
     */
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /**
     * Command names JS may send, with their ids; none by default.
     */
    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    /**
     * Direct events the view sends; none by default.
     */
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    /**
     * Called when the host no longer shows the view.
     */
    public void onDropViewInstance(T view) {
    }

    /**
     * A command from JS; ignored by default.
     */
    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }
}

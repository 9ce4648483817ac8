package com.braronia.testapp.util;

import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.reflect.Field;

/**
 * Works around the WebView's static config callback, which holds the WindowManager of the first
 * activity that made a WebView and so keeps that activity alive.
 */
public class WebViewUtil {

    /**
     * Points the callback at the given WindowManager, or at none with null when the activity
     * goes. Platforms without the callback (Android 4.4 and later) are left as they are.
     */
    public static void setConfigCallback(WindowManager windowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (configCallback == null) {
                return;
            }
            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {
            // No such callback on this platform.
        }
    }
}

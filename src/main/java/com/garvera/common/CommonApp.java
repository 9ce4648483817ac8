/*
 * Keeps the application context and a main-thread Handler in statics set in onCreate, so other
 * code reaches them without a Context; both are null until onCreate has run.
 */
package com.garvera.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The Application that the common utilities reach through getContext() and getHandler().
 */
public class CommonApp extends Application {
    private static Context context;
    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }
}

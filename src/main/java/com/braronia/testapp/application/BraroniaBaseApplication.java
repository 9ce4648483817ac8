/*
 * Application class whose onCreate only runs the base application's startup.
 */
package com.braronia.testapp.application;

import com.module.common.base.BaseApplication;

public class BraroniaBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

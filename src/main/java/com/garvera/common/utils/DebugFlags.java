/*
 * Exposes the shared CommonConfig debug switch so logging can read it.
 */
package com.garvera.common.utils;

import com.garvera.common.CommonConfig;

public class DebugFlags {

    public static boolean isDebug() {
        return CommonConfig.DEBUG;
    }

}

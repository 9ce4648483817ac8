// Stands in for the analytics backend's settings (com.inno.innocommon), which is not served.
package com.inno.innocommon.utils;

/**
 * The backend's mode and log switch, as Analytics.init applies them.
 */
public class Settings {
    public static int mode;
    public static boolean logEnabled;

    public static void apply(int mode) {
        Settings.mode = mode;
    }

    public static void apply(boolean logEnabled) {
        Settings.logEnabled = logEnabled;
    }
}

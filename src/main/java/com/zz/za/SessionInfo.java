package com.zz.za;

/**
 * The app's session number, counted by the analytics backend each time the app comes to the
 * foreground; page_show events carry it.
 */
public class SessionInfo {
    public static int sessionCount;
}

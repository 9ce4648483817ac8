// Stands in for the analytics backend's shared tracker slot (com.inno.innocommon), which is not served.
package com.inno.innocommon.utils;

import com.zz.za.Tracker;

/**
 * The one tracker whose identity goes on every event.
 */
public class TrackerHolder {
    public static Tracker tracker;
}

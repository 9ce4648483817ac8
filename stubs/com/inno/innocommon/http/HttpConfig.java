// Stands in for the analytics backend's HTTP settings (com.inno.innocommon), which is not served.
package com.inno.innocommon.http;

/**
 * Where the analytics backend uploads events; Analytics.init sets it.
 */
public class HttpConfig {
    public static String url;
}

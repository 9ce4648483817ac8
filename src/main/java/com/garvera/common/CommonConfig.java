/*
 * A global debug switch, false unless code sets it at runtime.
 */
package com.garvera.common;

public class CommonConfig {
    public static boolean DEBUG = false;
}

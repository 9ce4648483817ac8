// Stands in for React Native's ReadableMap (a host program's bridge; not served): a map of props from JS.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);
}

// Stands in for React Native's ReadableArray (a host program's bridge; not served): command arguments from JS.
package com.facebook.react.bridge;

public interface ReadableArray {
    double getDouble(int index);
}

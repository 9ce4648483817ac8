// Stands in for React Native's JavaOnlyArray (a host program's bridge; not served): an array kept on the Java side.
package com.facebook.react.bridge;

import java.util.Arrays;
import java.util.List;

public class JavaOnlyArray implements ReadableArray {
    private final List<Object> values;

    private JavaOnlyArray(Object... values) {
        this.values = Arrays.asList(values);
    }

    public static JavaOnlyArray of(Object... values) {
        return new JavaOnlyArray(values);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) values.get(index)).doubleValue();
    }
}

// Stands in for React Native's Arguments (a host program's bridge; not served): builds the maps sent to JS.
package com.facebook.react.bridge;

import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    /**
     * Copies a Java map into a map for JS.
     */
    public static WritableMap makeNativeMap(Map<String, Object> map) {
        JavaOnlyMap result = new JavaOnlyMap();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.putValue(entry.getKey(), entry.getValue());
        }
        return result;
    }
}

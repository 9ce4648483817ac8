// Stands in for React Native's MapBuilder (a host program; not served): small maps for exported constants.
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = newHashMap();
        map.put(key, value);
        return map;
    }
}

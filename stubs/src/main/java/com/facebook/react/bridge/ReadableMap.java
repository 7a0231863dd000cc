// Stand-in for React Native's ReadableMap: a map read by key, backed by a LinkedHashMap.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReadableMap {
    protected final Map<String, Object> map = new LinkedHashMap<>();

    public boolean hasKey(String key) { return map.containsKey(key); }
    public boolean isNull(String key) { return map.get(key) == null; }
    public String getString(String key) { return (String) map.get(key); }
    /**
     * A missing key here throws NullPointerException from unboxing, where React Native's native
     * map throws NoSuchKeyException.
     */
    public int getInt(String key) { return ((Number) map.get(key)).intValue(); }
    public double getDouble(String key) { return ((Number) map.get(key)).doubleValue(); }
    public boolean getBoolean(String key) { return (Boolean) map.get(key); }
    public ReadableMap getMap(String key) { return (ReadableMap) map.get(key); }
    public ReadableArray getArray(String key) { return (ReadableArray) map.get(key); }
    public ReadableType getType(String key) { return ReadableType.of(map.get(key)); }
    public HashMap<String, Object> toHashMap() { return new HashMap<>(map); }

    public KeySetIterator keySetIterator() {
        Iterator<String> it = map.keySet().iterator();
        return new KeySetIterator() {
            public boolean hasNextKey() { return it.hasNext(); }
            public String nextKey() { return it.next(); }
        };
    }

    public interface KeySetIterator {
        boolean hasNextKey();
        String nextKey();
    }
}

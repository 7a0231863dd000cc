// Stand-in for React Native's WritableMap: keeps what is put in it.
package com.facebook.react.bridge;

/**
 * A storing class here; in React Native, WritableMap is an interface.
 */
public class WritableMap extends ReadableMap {
    public void putString(String key, String value) { map.put(key, value); }
    public void putInt(String key, int value) { map.put(key, value); }
    public void putDouble(String key, double value) { map.put(key, value); }
    public void putBoolean(String key, boolean value) { map.put(key, value); }
    public void putMap(String key, ReadableMap value) { map.put(key, value); }
    public void putArray(String key, ReadableArray value) { map.put(key, value); }
}

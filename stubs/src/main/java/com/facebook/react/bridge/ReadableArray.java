// Stand-in for React Native's ReadableArray: a list read by index.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableArray {
    protected final List<Object> list = new ArrayList<>();

    public int size() { return list.size(); }
    public boolean isNull(int i) { return list.get(i) == null; }
    public String getString(int i) { return (String) list.get(i); }
    public int getInt(int i) { return ((Number) list.get(i)).intValue(); }
    public double getDouble(int i) { return ((Number) list.get(i)).doubleValue(); }
    public boolean getBoolean(int i) { return (Boolean) list.get(i); }
    public ReadableMap getMap(int i) { return (ReadableMap) list.get(i); }
    public ReadableArray getArray(int i) { return (ReadableArray) list.get(i); }
    public ReadableType getType(int i) { return ReadableType.of(list.get(i)); }
    public ArrayList<Object> toArrayList() { return new ArrayList<>(list); }
}

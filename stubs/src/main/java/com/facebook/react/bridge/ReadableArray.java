// Stand-in for React Native's ReadableArray: a list read by index.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableArray {
    protected final List<Object> list = new ArrayList<>();

    public int size() { return list.size(); }
    public String getString(int i) { return (String) list.get(i); }
    public ReadableMap getMap(int i) { return (ReadableMap) list.get(i); }
}

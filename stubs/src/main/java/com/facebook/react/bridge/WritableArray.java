// Stand-in for React Native's WritableArray: keeps what is pushed onto it.
package com.facebook.react.bridge;

public class WritableArray extends ReadableArray {
    public void pushString(String v) { list.add(v); }
    public void pushInt(int v) { list.add(v); }
    public void pushDouble(double v) { list.add(v); }
    public void pushBoolean(boolean v) { list.add(v); }
    public void pushMap(ReadableMap v) { list.add(v); }
    public void pushArray(ReadableArray v) { list.add(v); }
    public void pushNull() { list.add(null); }
}

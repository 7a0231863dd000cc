// Stand-in for React Native's WritableArray: keeps what is pushed onto it.
package com.facebook.react.bridge;

public class WritableArray extends ReadableArray {
    public void pushString(String v) { list.add(v); }
    public void pushMap(ReadableMap v) { list.add(v); }
}

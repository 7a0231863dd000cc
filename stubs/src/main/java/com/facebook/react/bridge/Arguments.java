// Stand-in for React Native's Arguments: makes bridge maps and arrays.
package com.facebook.react.bridge;

public final class Arguments {
    public static WritableMap createMap() { return new WritableNativeMap(); }
    public static WritableArray createArray() { return new WritableNativeArray(); }
}

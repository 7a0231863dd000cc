// Stand-in for React Native's WritableNativeMap: the map the bridge hands to JavaScript.
package com.facebook.react.bridge;

public class WritableNativeMap extends WritableMap {
}

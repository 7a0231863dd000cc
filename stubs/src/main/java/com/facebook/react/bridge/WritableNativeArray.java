// Stand-in for React Native's WritableNativeArray: the array the bridge hands to JavaScript.
package com.facebook.react.bridge;

public class WritableNativeArray extends WritableArray {
}

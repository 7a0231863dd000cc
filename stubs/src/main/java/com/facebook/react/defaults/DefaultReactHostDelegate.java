// Stand-in for React Native's DefaultReactHostDelegate: its default exception handler rethrows.
package com.facebook.react.defaults;

public final class DefaultReactHostDelegate {
    public static Object a(Exception e) { throw new RuntimeException(e); }
}

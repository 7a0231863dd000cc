// Stand-in for React Native's DefaultReactHost: its exception handlers, which report the message.
package com.facebook.react.defaults;

public final class DefaultReactHost {
    public static String a(Exception e) { return e.getMessage(); }

    public static String b(Exception e) { return e.getMessage(); }

    public static String c(Exception e) { return e.getMessage(); }
}

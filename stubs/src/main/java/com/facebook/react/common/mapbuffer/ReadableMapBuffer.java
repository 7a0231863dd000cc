// Stand-in for React Native's ReadableMapBuffer: prints an entry as key=value.
package com.facebook.react.common.mapbuffer;

public final class ReadableMapBuffer {
    public static String b(MapBuffer.Entry entry) { return entry.getKey() + "=" + entry.getValue(); }
}

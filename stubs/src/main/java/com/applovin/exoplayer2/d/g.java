// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a DRM session listener (d.g) and its dispatcher (a).
package com.applovin.exoplayer2.d;

public class g {
    public final java.util.List<Object> events = new java.util.ArrayList<>();

    public static final class a {
        public final int windowIndex;

        public a(int windowIndex) { this.windowIndex = windowIndex; }

        public static void c(a dispatcher, g listener, int state) { listener.events.add(state); }

        public static void e(a dispatcher, g listener, Exception error) { listener.events.add(error); }
    }
}

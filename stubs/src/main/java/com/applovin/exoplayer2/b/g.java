// Stand-in for AppLovin's obfuscated copy of ExoPlayer: an audio renderer event dispatcher (b.g.a).
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public class g {
    public static final class a {
        public final java.util.List<Object[]> events = new java.util.ArrayList<>();

        public static void d(a dispatcher, v_2 format, h_2 evaluation) { dispatcher.events.add(new Object[] {format, evaluation}); }
    }
}

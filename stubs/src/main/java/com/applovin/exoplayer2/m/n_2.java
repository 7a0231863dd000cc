// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a video renderer event dispatcher (m.n_2.a).
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public class n_2 {
    public static final class a {
        public final java.util.List<Object[]> events = new java.util.ArrayList<>();

        public static void e(a dispatcher, v_2 format, h_2 evaluation) { dispatcher.events.add(new Object[] {format, evaluation}); }
    }
}

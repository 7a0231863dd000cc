// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a media source listener (h.q) and its dispatcher (a).
package com.applovin.exoplayer2.h;

public class q {
    public final java.util.List<m_2> loads = new java.util.ArrayList<>();

    public static final class a {
        public static void d(a dispatcher, q listener, m_2 load) { listener.loads.add(load); }
    }
}

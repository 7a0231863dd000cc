// Stand-in for AppLovin's obfuscated copy of ExoPlayer: the analytics collector (a.a): hands the flags to the listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public class a {
    public boolean released;

    public static void s(b_2 listener, m_2 flags) { listener.onEvents(null, flags); }

    public static void x(a collector) { collector.released = true; }
}

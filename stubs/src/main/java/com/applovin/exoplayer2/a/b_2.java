// Stand-in for AppLovin's obfuscated copy of ExoPlayer: an analytics listener (a.b_2).
package com.applovin.exoplayer2.a;

public interface b_2 {
    default void onEvents(Object player, com.applovin.exoplayer2.l.m_2 flags) {
    }
}

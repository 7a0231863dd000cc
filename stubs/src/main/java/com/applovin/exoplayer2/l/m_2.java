// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a set of event flags (l.m_2).
package com.applovin.exoplayer2.l;

public class m_2 {
}

// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a media load event (h.m_2).
package com.applovin.exoplayer2.h;

public class m_2 {
}

// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a decoder reuse evaluation (c.h_2).
package com.applovin.exoplayer2.c;

public class h_2 {
}

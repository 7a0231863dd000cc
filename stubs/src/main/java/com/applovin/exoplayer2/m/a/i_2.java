// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a video frame processor (m.a.i_2).
package com.applovin.exoplayer2.m.a;

public class i_2 {
    public boolean released;

    public static void a(i_2 processor) { processor.released = true; }
}

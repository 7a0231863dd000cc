// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a player control view (ui.d).
package com.applovin.exoplayer2.ui;

public class d {
    public int updates;

    public static void b(d view) { view.updates++; }
}

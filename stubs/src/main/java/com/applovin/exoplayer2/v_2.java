// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a media format (v_2).
package com.applovin.exoplayer2;

public class v_2 {
}

// Stand-in for AppLovin's obfuscated copy of ExoPlayer: the MP3 extractor's ID3 frame predicate (e.f.d): keeps only comment frames.
package com.applovin.exoplayer2.e.f;

public class d {
    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2)) || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}

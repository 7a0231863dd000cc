// Stand-in for AppLovin's obfuscated copy of ExoPlayer: the ID3 frame predicate (g.e.g): a frame passes unless it is an attached picture.
package com.applovin.exoplayer2.g.e;

public class g {
    public interface a {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return !(majorVersion == 2 ? id0 == 'P' && id1 == 'I' && id2 == 'C' : id0 == 'A' && id1 == 'P' && id2 == 'I' && id3 == 'C');
    }
}

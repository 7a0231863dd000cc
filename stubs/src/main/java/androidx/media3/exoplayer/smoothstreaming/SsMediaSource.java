// Stand-in for media3's SsMediaSource: a plain source that counts its manifest loads.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public int manifestLoads;

    public static void a(SsMediaSource source) {
        source.manifestLoads++;
    }
}

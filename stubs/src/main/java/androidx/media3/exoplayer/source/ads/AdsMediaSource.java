// Stand-in for media3's AdsMediaSource: a plain source that keeps whether its ads loader was started.
package androidx.media3.exoplayer.source.ads;

public class AdsMediaSource {
    public boolean adsLoaderStarted;

    public static void d(AdsMediaSource source) {
        source.adsLoaderStarted = true;
    }
}

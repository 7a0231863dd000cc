// Stand-in for media3's ImaServerSideAdInsertionMediaSource: the stream id listener and its default that does nothing.
package androidx.media3.exoplayer.ima;

import androidx.media3.common.MediaItem;

public final class ImaServerSideAdInsertionMediaSource {
    public interface StreamEventListener {
        void onStreamIdChanged(MediaItem mediaItem, String streamId);
    }

    public static final class AdsLoader {
        public static final class Builder {
            public static void a(MediaItem mediaItem, String streamId) {}
        }
    }
}

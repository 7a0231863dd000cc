// Stand-in for ExoPlayer's ProgressiveMediaSource: keeps its item and data source factory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public final class ProgressiveMediaSource implements MediaSource {
    public final DefaultHttpDataSource.Factory dataSourceFactory;
    public final MediaItem mediaItem;

    private ProgressiveMediaSource(DefaultHttpDataSource.Factory dataSourceFactory, MediaItem mediaItem) {
        this.dataSourceFactory = dataSourceFactory;
        this.mediaItem = mediaItem;
    }

    public static final class Factory {
        private final DefaultHttpDataSource.Factory dataSourceFactory;

        public Factory(DefaultHttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Only wraps the item and the factory, where ExoPlayer's source loads and extracts media
         * from them.
         */
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(dataSourceFactory, mediaItem);
        }
    }
}

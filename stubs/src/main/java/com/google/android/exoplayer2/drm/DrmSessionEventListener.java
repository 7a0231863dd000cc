// Stand-in for ExoPlayer's DrmSessionEventListener: DRM events and the dispatcher that delivers them.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.source.MediaSource;

public interface DrmSessionEventListener {
    default void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {}

    default void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {}

    final class EventDispatcher {
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * Calls the listener it is given at once; ExoPlayer's dispatcher keeps its own listeners
         * and posts each call to that listener's handler.
         */
        public static void d(EventDispatcher dispatcher, DrmSessionEventListener listener, int state) {
            listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, state);
        }

        public static void e(EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
            listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error);
        }
    }
}

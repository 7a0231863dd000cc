// Stand-in for ExoPlayer's MediaSourceEventListener: the format event and the dispatcher that delivers it.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    default void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData data) {}

    final class EventDispatcher {
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * Calls the listener it is given at once; ExoPlayer's dispatcher posts the call to each
         * registered listener's handler.
         */
        public static void e(EventDispatcher dispatcher, MediaSourceEventListener listener, MediaLoadData data) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, data);
        }
    }
}

// Stand-in for ExoPlayer's AudioRendererEventListener: the format event and the dispatcher that delivers it.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    default void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {}

    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void d(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
            // Calls the listener at once on the calling thread, where ExoPlayer's dispatcher posts
            // the call to its handler.
            dispatcher.listener.onAudioInputFormatChanged(format, evaluation);
        }
    }
}

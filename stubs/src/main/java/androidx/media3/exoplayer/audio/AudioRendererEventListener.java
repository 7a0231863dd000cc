// Stand-in for media3's AudioRendererEventListener: the format event and the dispatcher that delivers it.
package androidx.media3.exoplayer.audio;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    default void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {}

    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        /**
         * Unlike media3's, it takes no Handler to post listener calls on.
         */
        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void h(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
            dispatcher.listener.onAudioInputFormatChanged(format, evaluation);
        }
    }
}

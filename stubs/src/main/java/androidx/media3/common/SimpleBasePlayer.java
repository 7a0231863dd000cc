// Stand-in for media3's SimpleBasePlayer: its state and the listener calls it queues.
package androidx.media3.common;

public abstract class SimpleBasePlayer {
    public static final class State {
        public boolean playWhenReady;
    }

    public static void A(MediaItem mediaItem, int reason, Player.Listener listener) {
        listener.onMediaItemTransition(mediaItem, reason);
    }

    public static void V(State state, int reason, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(state.playWhenReady, reason);
    }
}

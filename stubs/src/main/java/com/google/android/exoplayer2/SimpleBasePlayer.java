// Stand-in for ExoPlayer's SimpleBasePlayer: its state and the listener call it queues.
package com.google.android.exoplayer2;

public abstract class SimpleBasePlayer {
    public static final class State {
        public boolean playWhenReady;
    }

    public static void b(State state, int reason, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(state.playWhenReady, reason);
    }
}

// Stand-in for ExoPlayer's Player: the player interface and its listener.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    long getCurrentPosition();

    /**
     * An implementer that doesn't override this drops the listener here; in ExoPlayer's Player
     * this method is abstract.
     */
    default void addListener(Listener listener) {}

    default boolean getPlayWhenReady() {
        return false;
    }

    interface Listener {
        default void onPlaybackStateChanged(int state) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    }
}

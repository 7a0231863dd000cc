// Stand-in for media3's Player: the player interface and its listener.
package androidx.media3.common;

public interface Player {
    boolean isPlaying();

    interface Listener {
        default void onRenderedFirstFrame() {}

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    }
}

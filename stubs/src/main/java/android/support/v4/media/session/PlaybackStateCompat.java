// Stand-in for the support library's PlaybackStateCompat: keeps the state, speed and actions it is built with.
package android.support.v4.media.session;

import android.os.Bundle;

import java.util.List;

public final class PlaybackStateCompat {
    public static final int STATE_PLAYING = 3;
    public static final int STATE_CONNECTING = 8;
    public static final long PLAYBACK_POSITION_UNKNOWN = -1;
    public static final long ACTION_STOP = 1;
    public static final long ACTION_PAUSE = 2;
    public static final long ACTION_PLAY = 4;
    public final int state;
    public final float speed;
    public final long actions;

    /**
     * Keeps only state, speed and actions; the library also stores position, error details, custom
     * actions and extras.
     */
    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        this.state = state;
        this.speed = speed;
        this.actions = actions;
    }

    public static final class CustomAction {
    }
}

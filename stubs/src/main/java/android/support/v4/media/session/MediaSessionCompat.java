// Stand-in for the support library's MediaSessionCompat: a session that keeps its flags, state and activity.
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionCompat {
    public static final int FLAG_HANDLES_MEDIA_BUTTONS = 1;
    public static final int FLAG_HANDLES_TRANSPORT_CONTROLS = 2;
    public final Impl a = new Impl();
    public final String tag;
    public boolean active;
    public PlaybackStateCompat state;

    /**
     * Ignores context and skips all checks; the library throws IllegalArgumentException for a null
     * context or an empty tag.
     */
    public MediaSessionCompat(Context context, String tag) {
        this.tag = tag;
    }

    public void b(boolean active) {
        this.active = active;
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        this.state = state;
    }

    public static final class Impl {
        public final Session a = new Session();
        public final Token b = new Token();
    }

    public static final class Session {
        public int flags;

        public void setFlags(int flags) {
            this.flags = flags;
        }
    }

    public static final class Token {
    }

    public static final class QueueItem {
        public static final int UNKNOWN_ID = -1;
    }
}

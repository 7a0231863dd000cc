// Stand-in for ExoPlayer's MediaSessionConnector: keeps the session and the player it links.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {
    public final MediaSessionCompat mediaSession;
    public Player player;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /**
     * Only stores the player, where ExoPlayer's connector also links it to the media session.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}

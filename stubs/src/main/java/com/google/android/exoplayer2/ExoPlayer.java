// Stand-in for ExoPlayer: a plain engine that keeps its source, settings, state and position and tells its listeners;
// it opens the source's URL and is ready once bytes arrive (nothing is decoded), and its position runs with the clock.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ExoPlayer implements Player {
    public MediaSource mediaSource;
    public int wakeMode;
    public int playbackState = STATE_IDLE;
    public boolean offloadScheduling;
    public boolean playWhenReady;
    public long position;
    private long startedAt;
    public final List<Listener> listeners = new ArrayList<>();

    public static final class Builder {
        /**
         * The context is ignored, and build gives a fresh player with default settings.
         */
        public Builder(Context context) {}

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    public void setMediaSource(MediaSource source) {
        hold();
        position = 0;
        mediaSource = source;
        if (playbackState != STATE_IDLE) load();
    }

    /**
     * The mode is only stored here; ExoPlayer would also hold wake and Wi-Fi locks while playing.
     */
    public void setWakeMode(int mode) {
        wakeMode = mode;
    }

    public void experimentalSetOffloadSchedulingEnabled(boolean enabled) {
        offloadScheduling = enabled;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * This is always 0 here, unlike ExoPlayer, which reports the session id of its audio output.
     */
    public int getAudioSessionId() {
        return 0;
    }

    public void prepare() {
        if (mediaSource != null && playbackState == STATE_IDLE) load();
    }

    // Buffers while the source's URL opens off the main thread; its first byte readies the player on the main looper.
    private void load() {
        MediaSource source = mediaSource;
        setPlaybackState(STATE_BUFFERING);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                ProgressiveMediaSource progressive = (ProgressiveMediaSource) source;
                URLConnection connection = new URL(progressive.mediaItem.uri).openConnection();
                connection.setRequestProperty("User-Agent", progressive.dataSourceFactory.userAgent);
                try (InputStream in = connection.getInputStream()) {
                    if (in.read() < 0) return;
                }
                main.post(() -> {
                    if (mediaSource == source && playbackState == STATE_BUFFERING) setPlaybackState(STATE_READY);
                });
            } catch (Exception e) {
                // A source that can't be opened leaves the player buffering.
            }
        }).start();
    }

    // Folds the time played so far into the position before the state, play flag or position changes.
    private void hold() {
        position = getCurrentPosition();
        startedAt = SystemClock.elapsedRealtime();
    }

    public void setPlaybackState(int state) {
        hold();
        playbackState = state;
        for (Listener listener : listeners) listener.onPlaybackStateChanged(state);
    }

    public void setPlayWhenReady(boolean play) {
        hold();
        playWhenReady = play;
        for (Listener listener : listeners) listener.onPlayWhenReadyChanged(play, 1);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public long getCurrentPosition() {
        return isPlaying() ? position + SystemClock.elapsedRealtime() - startedAt : position;
    }

    /**
     * Seeking here tells no listener and leaves the playback state as it is, where ExoPlayer may
     * rebuffer.
     */
    public void seekTo(long positionMs) {
        hold();
        position = positionMs;
    }
}

// Stand-in for ExoPlayer: a plain engine that keeps its source, settings, state and position and tells its listeners.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayer implements Player {
    public MediaSource mediaSource;
    public int wakeMode;
    public int playbackState = STATE_IDLE;
    public boolean offloadScheduling;
    public boolean playWhenReady;
    public long position;
    public final List<Listener> listeners = new ArrayList<>();

    public static final class Builder {
        public Builder(Context context) {}

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    public void setMediaSource(MediaSource source) {
        mediaSource = source;
    }

    public void setWakeMode(int mode) {
        wakeMode = mode;
    }

    public void experimentalSetOffloadSchedulingEnabled(boolean enabled) {
        offloadScheduling = enabled;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public int getAudioSessionId() {
        return 0;
    }

    public void prepare() {
        if (mediaSource != null && playbackState == STATE_IDLE) setPlaybackState(STATE_BUFFERING);
    }

    public void setPlaybackState(int state) {
        playbackState = state;
        for (Listener listener : listeners) listener.onPlaybackStateChanged(state);
    }

    public void setPlayWhenReady(boolean play) {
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
        return position;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }
}

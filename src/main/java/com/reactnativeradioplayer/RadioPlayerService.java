/*
 * Runs radio playback as an Android service that also listens to its ExoPlayer. Slow work such as
 * artwork loading goes through launch, which runs blocks on the IO dispatcher in GlobalScope, so
 * stopping the service does not cancel them. Player commands and the buffering check are
 * PlayerCommandRunnable kinds, run directly or through the main-looper handler. Player callbacks
 * recompute the coarse PlaybackState and pass the previous state and isPlaying to a
 * CallbackFunction.
 */
package com.reactnativeradioplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.internal.ads.O3;

import app.bridge.wrappers.CallbackFunction;
import app.radio.validation.ArtworkLoadCoroutine;
import app.radio.validation.PlayerCommandRunnable;
import app.radio.validation.RadioCallback;
import app.radio.validation.RadioPlayerBinder;
import app.radio.validation.ServiceLazyProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import radio.PlaybackState;

public class RadioPlayerService extends Service implements Player.Listener {
    public static Object C;
    /**
     * Bound to the main looper, so anything posted here runs on the main thread, whichever thread
     * posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lazy<Integer> maxVolume = (Lazy) LazyKt.lazy(new ServiceLazyProvider(this, 1));
    public final Lazy<Integer> maxBassBoostLevel = (Lazy) LazyKt.lazy(new ServiceLazyProvider(this, 2));
    private final Lazy<Object> audioManager = LazyKt.lazy(new ServiceLazyProvider(this, 0));
    public Context appContext;
    public ExoPlayer player;
    public MediaSessionCompat mediaSession;
    private RadioCallback callback;
    public Equalizer equalizer;
    public BassBoost bassBoost;
    public Runnable eventListener;
    public String currentRadio, artUri, currentArtist, currentTrack;
    public boolean autoPlay;
    public PlaybackState state = PlaybackState.STOPPED;
    /**
     * Created once so that removeCallbacks finds the same instance that postDelayed queued.
     */
    private final Runnable bufferingCheck = new PlayerCommandRunnable(this, 9);

    public static void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Runs synchronously on the creating thread, after appContext has been stored.
        new PlayerCommandRunnable(this, 4).run();
    }

    public RadioCallback getCallback() {
        return callback;
    }

    // Command 0 reports the levels through the callback, so it runs when the first callback is attached.
    public void setCallback(RadioCallback callback) {
        boolean first = this.callback == null;
        this.callback = callback;
        if (first) new PlayerCommandRunnable(this, 0).run();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new RadioPlayerBinder wrapping this service instance.
        return new RadioPlayerBinder(this);
    }

    public AudioManager getAudioManager() {
        return (AudioManager) audioManager.getValue();
    }

    public void startNotification(String artist, String track) {
        // Copies the artist, track, current station, session, player and this service into one
        // object before launching, so the coroutine works from the references held at call time.
        O3 data = new O3();
        data.c = artist;
        data.d = track;
        data.e = currentRadio;
        data.f = mediaSession;
        data.g = data.i = this;
        data.h = player;
        launch((scope, cont) -> new ArtworkLoadCoroutine(data).load(cont));
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            // Removing first keeps at most one check pending, and each new entry into buffering
            // restarts the 15000 ms (15 s) wait.
            handler.removeCallbacks(bufferingCheck);
            handler.postDelayed(bufferingCheck, 15000);
        }
        // Passes reason 0 to the play-when-ready handler, so every state change goes through the
        // same mapping.
        onPlayWhenReadyChanged(player.getPlayWhenReady(), 0);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlaybackState previous = state;
        int playbackState = player.getPlaybackState();
        // Buffering maps to BUFFERING, ready to PAUSED, and idle or ended to STOPPED. For example,
        // a ready stream gives PAUSED here even while it plays; isPlaying is passed on next to the
        // previous state.
        state = playbackState == Player.STATE_BUFFERING ? PlaybackState.BUFFERING : playbackState == Player.STATE_READY ? PlaybackState.PAUSED : PlaybackState.STOPPED;
        new CallbackFunction(this, previous, 9).invoke(player.isPlaying());
    }
}

// Stand-in for ExoPlayer's PlayerNotificationManager: posts a media notification for a player, cancels it when the player stops.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

public class PlayerNotificationManager implements Player.Listener {
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        CharSequence getCurrentContentText(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface BitmapCallback {
    }

    public interface NotificationListener {
        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }
    }

    private final Builder b;
    private final NotificationManager manager;
    private Player player;
    private int smallIcon = android.R.drawable.ic_media_play;
    private int color;
    private boolean colorized, playPause, chronometer;
    public MediaSessionCompat.Token token;
    public Notification notification;

    PlayerNotificationManager(Builder b) {
        this.b = b;
        manager = (NotificationManager) b.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Always creates the channel and uses the channel ID as its name; ExoPlayer's builder
        // takes a separate name resource and creates the channel only when one is given.
        manager.createNotificationChannel(new NotificationChannel(b.channelId, b.channelId, b.importance));
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (player == null) {
            cancel();
            return;
        }
        player.addListener(this);
        post();
    }

    /**
     * Builds and posts the notification at once on the calling thread, and every setter below
     * reposts even when its value is unchanged; ExoPlayer's manager sends updates through a
     * handler, and its setters skip values that did not change.
     */
    private void post() {
        if (player == null) return;
        Notification.Builder n = new Notification.Builder(b.context, b.channelId)
                .setContentTitle(b.adapter.getCurrentContentTitle(player))
                .setContentText(b.adapter.getCurrentContentText(player))
                .setLargeIcon(b.adapter.getCurrentLargeIcon(player, new BitmapCallback() {}))
                .setContentIntent(b.adapter.createCurrentContentIntent(player))
                .setSmallIcon(smallIcon).setColor(color).setColorized(colorized).setUsesChronometer(chronometer)
                .setOngoing(player.getPlayWhenReady());
        if (playPause) n.addAction(new Notification.Action.Builder(null, player.getPlayWhenReady() ? "Pause" : "Play", null).build());
        notification = n.build();
        manager.notify(b.notificationId, notification);
        b.listener.onNotificationPosted(b.notificationId, notification, player.getPlayWhenReady());
    }

    private void cancel() {
        if (notification == null) return;
        notification = null;
        manager.cancel(b.notificationId);
        b.listener.onNotificationCancelled(b.notificationId, false);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_IDLE) cancel();
        else post();
    }

    public void setUsePlayPauseActions(boolean use) {
        playPause = use;
        post();
    }

    public void setSmallIcon(int icon) {
        smallIcon = icon;
        post();
    }

    public void setColor(int color) {
        this.color = color;
        post();
    }

    public void setColorized(boolean colorized) {
        this.colorized = colorized;
        post();
    }

    public void setUseChronometer(boolean use) {
        chronometer = use;
        post();
    }

    /**
     * The token is stored but never put on the notification, where ExoPlayer's manager sets it on
     * the notification's media style.
     */
    public void setMediaSessionToken(MediaSessionCompat.Token token) {
        this.token = token;
        post();
    }

    public static class Builder {
        final Context context;
        final int notificationId;
        final String channelId;
        int importance = NotificationManager.IMPORTANCE_LOW;
        MediaDescriptionAdapter adapter;
        NotificationListener listener = new NotificationListener() {};

        public Builder(Context context, int notificationId, String channelId) {
            this.context = context;
            this.notificationId = notificationId;
            this.channelId = channelId;
        }

        public Builder setChannelImportance(int importance) {
            this.importance = importance;
            return this;
        }

        public Builder setMediaDescriptionAdapter(MediaDescriptionAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setNotificationListener(NotificationListener listener) {
            this.listener = listener;
            return this;
        }

        public PlayerNotificationManager build() {
            return new PlayerNotificationManager(this);
        }
    }
}

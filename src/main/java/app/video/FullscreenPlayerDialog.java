/*
 * Shows the video player view in a full-screen, title-less dialog. Work is posted to a main-thread
 * handler when the dialog starts.
 */
package app.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.task.DispatchRunnable;
import player.VideoPlayerView;

public final class FullscreenPlayerDialog extends Dialog {
    public final VideoPlayerView exoPlayerView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FullscreenPlayerDialog(Context context, VideoPlayerView exoPlayerView) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.exoPlayerView = exoPlayerView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting defers the work until onStart has returned, instead of running it inside the
        // lifecycle call.
        handler.post(new DispatchRunnable(this));
    }

    @Override
    protected void onStop() {
        // Drops every pending callback before the base stop, so a posted task that hasn't run yet
        // never runs against a stopped dialog.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }
}

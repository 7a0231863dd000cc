/*
 * Video view that moves its player between inline display and a fullscreen dialog. Whether the
 * dialog exists is the fullscreen state.
 */
package player;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import app.model2.Source;
import app.player.PlayerEventSender;
import app.video.FullscreenPlayerDialog;
import dispatch.EventDispatcher;

public class VideoPlayerView extends FrameLayout implements FullscreenHost {
    public final PlayerView playerView = new PlayerView();
    public final EventDispatcher events;
    public Source source;
    public FullscreenPlayerDialog fullscreenDialog;

    public VideoPlayerView(Context context, EventDispatcher events) {
        super(context);
        this.events = events;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // A request for the current mode returns before any event is sent, so repeated calls send
        // nothing.
        if (fullscreen == (fullscreenDialog != null)) {
            return;
        }
        // One event is sent before the dialog changes and another after it: kinds 3 then 4 when
        // entering fullscreen, and 1 then 5 when leaving.
        new PlayerEventSender(events, fullscreen ? 3 : 1).invoke();
        if (fullscreen) {
            fullscreenDialog = new FullscreenPlayerDialog(getContext(), this);
            fullscreenDialog.show();
        } else {
            fullscreenDialog.dismiss();
            fullscreenDialog = null;
        }
        new PlayerEventSender(events, fullscreen ? 4 : 5).invoke();
    }
}

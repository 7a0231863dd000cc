/*
 * Single-argument callback that receives a track list and dispatches it as an audio, text or video
 * tracks event, chosen by the type fixed at construction. The list is wrapped together with the
 * PlayerContext in a TcpClient whose last argument repeats the category.
 */
package app.player;

import kotlin.Unit;
import dispatch.EventDispatcher;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TrackListHandler implements Function1 {
    public final int type;
    public final EventDispatcher dispatcher;
    public final PlayerContext player;

    public TrackListHandler(EventDispatcher dispatcher, PlayerContext player, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ArrayList; anything else throws ClassCastException before
        // dispatch.
        ArrayList tracks = (ArrayList) obj;
        switch (this.type) {
            case 0:
                this.dispatcher.dispatch(PlayerEvent.EVENT_AUDIO_TRACKS, new TcpClient(this.player, tracks, 0));
                break;
            case 1:
                this.dispatcher.dispatch(PlayerEvent.EVENT_TEXT_TRACKS, new TcpClient(this.player, tracks, 1));
                break;
            // Every type other than 0 and 1 counts as video, and the wrapper always gets 2 here
            // rather than the handler's own type.
            default:
                this.dispatcher.dispatch(PlayerEvent.EVENT_VIDEO_TRACKS, new TcpClient(this.player, tracks, 2));
                break;
        }
        return Unit.INSTANCE;
    }
}

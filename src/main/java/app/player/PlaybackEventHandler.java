/*
 * Adapts a four-argument callback to EventDispatcher. The type chosen at construction decides
 * whether the arguments become a progress event (type 0) or a bandwidth event (any other type).
 * Each call dispatches once and returns Unit.
 */
package app.player;

import kotlin.Unit;
import dispatch.EventDispatcher;
import functions.Action4;

public final class PlaybackEventHandler implements Action4 {
    public final int type;
    public final EventDispatcher dispatcher;

    public PlaybackEventHandler(EventDispatcher dispatcher, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument is a Long in both branches, so it is cast once up front.
        Long l = (Long) obj;
        switch (this.type) {
            case 0:
                this.dispatcher.dispatch(PlayerEvent.EVENT_PROGRESS, new ProgressInfo(l.longValue(), ((Long) obj2).longValue(), ((Long) obj3).longValue(), ((Double) obj4).doubleValue()));
                return Unit.INSTANCE;
            default:
                // For bandwidth the arguments are reordered: the third comes first, then the
                // second, the String and the leading Long; wrong runtime types throw
                // ClassCastException.
                this.dispatcher.dispatch(PlayerEvent.EVENT_BANDWIDTH, new BandwidthInfo(((Integer) obj3).intValue(), ((Integer) obj2).intValue(), (String) obj4, l.longValue()));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument callback that sends one PlayerEvent with a null payload through the
 * EventDispatcher. The event is fixed by the type given at construction. Each invocation sends
 * exactly one event and returns Unit, so a single class covers many lifecycle and fullscreen
 * notifications.
 */
package app.player;

import kotlin.Unit;
import dispatch.EventDispatcher;
import functions.Action;

public final class PlayerEventSender implements Action {
    public final int type;
    public final EventDispatcher dispatcher;

    public PlayerEventSender(EventDispatcher dispatcher, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 7 map in order to load start, fullscreen will dismiss, end, fullscreen will
        // present, fullscreen did present, fullscreen did dismiss, ready and idle.
        switch (this.type) {
            case 0:
                this.dispatcher.dispatch(PlayerEvent.EVENT_LOAD_START, null);
                return Unit.INSTANCE;
            case 1:
                this.dispatcher.dispatch(PlayerEvent.EVENT_FULLSCREEN_WILL_DISMISS, null);
                return Unit.INSTANCE;
            case 2:
                this.dispatcher.dispatch(PlayerEvent.EVENT_END, null);
                return Unit.INSTANCE;
            case 3:
                this.dispatcher.dispatch(PlayerEvent.EVENT_FULLSCREEN_WILL_PRESENT, null);
                return Unit.INSTANCE;
            case 4:
                this.dispatcher.dispatch(PlayerEvent.EVENT_FULLSCREEN_DID_PRESENT, null);
                return Unit.INSTANCE;
            case 5:
                this.dispatcher.dispatch(PlayerEvent.EVENT_FULLSCREEN_DID_DISMISS, null);
                return Unit.INSTANCE;
            case 6:
                this.dispatcher.dispatch(PlayerEvent.EVENT_READY, null);
                return Unit.INSTANCE;
            case 7:
                this.dispatcher.dispatch(PlayerEvent.EVENT_IDLE, null);
                return Unit.INSTANCE;
            // Any type outside 0 to 7, such as 8 or -1, lands here and reports audio becoming
            // noisy.
            default:
                this.dispatcher.dispatch(PlayerEvent.EVENT_AUDIO_BECOMING_NOISY, null);
                return Unit.INSTANCE;
        }
    }
}

package app.player;

import kotlin.Unit;
import dispatch.EventDispatcher;
import functions.Action;

/**
 * Zero-argument action where type picks one player event. Every event is dispatched with a null
 * payload and returns Unit.INSTANCE.
 */
public final class PlayerEventSender implements Action {
    public final int type;
    public final EventDispatcher dispatcher;

    public PlayerEventSender(EventDispatcher dispatcher, int i) {
        this.type = i;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        PlayerEvent event;
        // 0 is load start, 1 fullscreen will dismiss, 2 end, 3 will present, 4 did present, 5 did
        // dismiss, 6 ready and 7 idle. Any other value, negatives included, sends audio becoming
        // noisy.
        switch (this.type) {
            case 0:
                event = PlayerEvent.EVENT_LOAD_START;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
            case 1:
                event = PlayerEvent.EVENT_FULLSCREEN_WILL_DISMISS;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
            case 2:
                event = PlayerEvent.EVENT_END;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
            case 3:
                event = PlayerEvent.EVENT_FULLSCREEN_WILL_PRESENT;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
            case 4:
                event = PlayerEvent.EVENT_FULLSCREEN_DID_PRESENT;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
            case 5:
                event = PlayerEvent.EVENT_FULLSCREEN_DID_DISMISS;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
            case 6:
                event = PlayerEvent.EVENT_READY;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
            case 7:
                event = PlayerEvent.EVENT_IDLE;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
            default:
                event = PlayerEvent.EVENT_AUDIO_BECOMING_NOISY;
                this.dispatcher.dispatch(event, null);
                return Unit.INSTANCE;
        }
    }
}

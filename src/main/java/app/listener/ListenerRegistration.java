package app.listener;

import hooks.Listener;
import notifications.NotificationTaskHandler;
import notifications.ReactHostHolder;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistration implements Listener {
    public final NotificationTaskHandler handler;

    public ListenerRegistration(NotificationTaskHandler notificationTaskHandler) {
        this.handler = notificationTaskHandler;
    }

    /**
     * Removing itself before emitting makes this a one-shot listener, so later events no longer
     * reach it. state and listeners must have the cast types.
     */
    @Override
    public final void onEvent() {
        NotificationTaskHandler notificationTaskHandler = this.handler;
        // Unregister this listener, then notify the handler.
        ((CopyOnWriteArraySet) ((ReactHostHolder) notificationTaskHandler.state).activationListeners).remove(this);
        notificationTaskHandler.emitNotificationOpened();
    }
}

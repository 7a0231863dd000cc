package notifications;

import com.facebook.react.bridge.ReactApplicationContext;

import hooks.Listener;
import listeners.ActivationListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class ReactHostHolder {
    public ReactApplicationContext reactContext;
    public boolean initialized;
    public boolean active;
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<ActivationListener> activationListeners = new CopyOnWriteArraySet<>();

    public static void onHostInactive(ReactHostHolder holder) {
        synchronized (holder) {
            holder.active = false;
        }
    }
}

package notifications;

import app.bridge.LifecycleCleanupListener;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import hooks.Listener;
import listeners.ActivationListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class ReactHostHolder implements ReactInstanceEventListener {
    public ReactApplicationContext reactContext;
    public boolean initialized;
    public boolean active;
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<ActivationListener> activationListeners = new CopyOnWriteArraySet<>();

    @Override
    public void onReactContextInitialized(ReactContext context) {
        reactContext = (ReactApplicationContext) context;
        initialized = true;
        context.addLifecycleEventListener(new LifecycleCleanupListener(this, 1));
        for (Listener listener : listeners) {
            listener.onEvent();
        }
    }

    public static void onHostInactive(ReactHostHolder holder) {
        synchronized (holder) {
            holder.active = false;
        }
    }
}

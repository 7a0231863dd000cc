/*
 * Keeps the React application context once it has initialized and attaches a
 * LifecycleCleanupListener to it. The listeners waiting for activation sit in a copy-on-write set,
 * so they can be iterated while others are added or removed.
 */
package notifications;

import app.bridge.LifecycleCleanupListener;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import listeners.ActivationListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class ReactHostHolder implements ReactInstanceEventListener {
    public ReactApplicationContext reactContext;
    // True from host resume to host pause or destroy; the waiting listeners run once on the move to active.
    public boolean active;
    public final CopyOnWriteArraySet<ActivationListener> activationListeners = new CopyOnWriteArraySet<>();

    @Override
    public void onReactContextInitialized(ReactContext context) {
        reactContext = (ReactApplicationContext) context;
        context.addLifecycleEventListener(new LifecycleCleanupListener(this, 1));
    }

    public static void onHostInactive(ReactHostHolder holder) {
        // Cleared under the holder's lock, so readers must synchronize on the same holder to see
        // the change.
        synchronized (holder) {
            holder.active = false;
        }
    }
}

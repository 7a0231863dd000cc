/*
 * Reacts to React host lifecycle events for one of two targets chosen by kind. For kind 0 the
 * target is the billing module: destroy closes its cached connection and clears the cache, and
 * pause and resume do nothing. For any other kind the target is a host holder: pause and destroy
 * report it inactive, and resume marks it active and notifies its activation listeners.
 */
package app.bridge;

import billing.BillingConnection;

import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.LifecycleEventListener;

import listeners.ActivationListener;
import notifications.ReactHostHolder;

public final class LifecycleCleanupListener implements LifecycleEventListener {
    public final int kind;
    public final Object target;

    /**
     * Any kind other than 0 treats target as a ReactHostHolder, so the object passed must match
     * the kind given or the casts throw.
     */
    public LifecycleCleanupListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onBillingHostPause() {}

    private final void onBillingHostResume() {}

    @Override
    public final void onHostDestroy() {
        switch (this.kind) {
            case 0:
                RNIapModule module = (RNIapModule) this.target;
                BillingConnection connection = module.billingClientCache;
                if (connection != null) {
                    connection.close();
                }
                // Clearing the field after close leaves no reference to the closed connection in
                // the module's cache.
                module.billingClientCache = null;
                break;
            default:
                ReactHostHolder.onHostInactive((ReactHostHolder) this.target);
                break;
        }
    }

    @Override
    public final void onHostPause() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ReactHostHolder.onHostInactive((ReactHostHolder) this.target);
                return;
        }
    }

    @Override
    public final void onHostResume() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ReactHostHolder reactHostHolder = (ReactHostHolder) this.target;
                // Locking the holder makes the active check-and-set atomic, so concurrent resumes
                // notify at most once per transition; listeners run while the lock is held.
                synchronized (reactHostHolder) {
                    // Notify the listeners only on the first transition to active.
                    if (!reactHostHolder.active) {
                        reactHostHolder.active = true;
                        for (ActivationListener listener : reactHostHolder.activationListeners) {
                            listener.onActivated();
                        }
                    }
                }
                return;
        }
    }
}

/*
 * Adds an onEvent method to ActivationListener, and by default an activation is delivered to it.
 */
package hooks;

import listeners.ActivationListener;

public interface Listener extends ActivationListener {
    void onEvent();

    // A listener waiting for the host runs its event when the host becomes active.
    @Override
    default void onActivated() {
        onEvent();
    }
}

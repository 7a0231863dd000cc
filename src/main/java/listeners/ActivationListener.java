/*
 * Callback interface with one method, called on activation.
 */
package listeners;

public interface ActivationListener {
    void onActivated();
}

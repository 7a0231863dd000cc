/*
 * Runnable that runs the wrapped action directly on the calling thread; the kind argument is
 * ignored.
 */
package app.callbacks;

public final class DispatchingCallback implements Runnable {
    public final ActionWrapper wrapper;

    public DispatchingCallback(ActionWrapper wrapper, int kind) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.action.run();
    }
}

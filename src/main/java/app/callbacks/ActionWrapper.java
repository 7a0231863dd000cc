/*
 * Pairs a Runnable with an executor object; DispatchingCallback runs the action without the
 * executor.
 */
package app.callbacks;

public final class ActionWrapper {
    public final Object executor;
    public final Runnable action;

    public ActionWrapper(Object executor, Runnable action) {
        this.executor = executor;
        this.action = action;
    }
}

/*
 * Holds one Target whose perform may throw any exception, to be called later.
 */
package app.deferred;

public final class DeferredCall {
    public final Target target;

    public DeferredCall(Target target) {
        this.target = target;
    }

    public interface Target {
        void perform() throws Exception;
    }
}

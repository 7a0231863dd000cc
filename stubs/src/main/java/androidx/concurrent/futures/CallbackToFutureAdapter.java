// Stand-in for androidx.concurrent's CallbackToFutureAdapter: its completer sets the result (a) or the failure (c) of its future (c).
package androidx.concurrent.futures;

public class CallbackToFutureAdapter {
    public static final class Completer<T> {
        public final AbstractResolvableFuture<T> c = new AbstractResolvableFuture<>();

        public boolean a(T value) { return c.complete(value); }

        public boolean c(Throwable error) { return c.completeExceptionally(error); }
    }
}

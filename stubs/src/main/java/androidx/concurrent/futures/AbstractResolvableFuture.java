// Stand-in for androidx.concurrent's AbstractResolvableFuture: a future whose listeners run on their executor when it finishes.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class AbstractResolvableFuture<V> extends CompletableFuture<V> {
    public void addListener(Runnable listener, Executor executor) { whenCompleteAsync((v, t) -> listener.run(), executor); }
}

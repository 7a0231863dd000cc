// Stand-in for React Native's SimpleSettableFuture: a future set once.
package com.facebook.react.common.futures;

import java.util.concurrent.CompletableFuture;

public class SimpleSettableFuture<T> extends CompletableFuture<T> {
    /**
     * A second set is ignored here, where React Native's SimpleSettableFuture throws
     * IllegalStateException.
     */
    public void set(T value) { complete(value); }
}

// Stand-in for React Native's MessageQueueThreadImpl: a looper thread that quits, and the future its start sets.
package com.facebook.react.bridge.queue;

import android.os.Looper;

import com.facebook.react.common.futures.SimpleSettableFuture;

public final class MessageQueueThreadImpl {
    public Looper looper;

    public static void a(MessageQueueThreadImpl thread) {
        thread.looper.quit();
    }

    public static final class Companion {
        public static void a(SimpleSettableFuture future) { future.set(Looper.myLooper()); }
    }
}

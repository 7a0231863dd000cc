// Stand-in for ML Kit's native translation engine: counts its users and queues its work on the given executor.
package com.google.mlkit.nl.translate.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class TranslateJni {
    public final AtomicInteger b = new AtomicInteger();
    public final WorkQueue a = new WorkQueue();

    public static final class WorkQueue {
        public void e(Runnable work, Executor executor) {
            executor.execute(work);
        }
    }
}

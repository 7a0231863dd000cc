/*
 * Creates threads named prefix-1, prefix-2 and so on. The numbers come from an atomic counter, so
 * concurrent calls never share one.
 */
package notifications;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    private final AtomicInteger count = new AtomicInteger(1);

    public NamedThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // Set inside the new thread because setThreadPriority applies to the calling thread,
            // not to the thread that creates it.
            android.os.Process.setThreadPriority(priority);
            runnable.run();
        }, prefix + "-" + count.getAndIncrement());
    }
}

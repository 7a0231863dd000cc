/*
 * Creates PriorityThreads named from the factory's name and a counter that starts at 0. newThread
 * is synchronized, so two threads never get the same number.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public int threadCount;
    public final String name;
    public final boolean strictMode;


    public PriorityThreadFactory(String name, boolean strictMode) {
        this.name = name;
        this.strictMode = strictMode;
    }


    @Override
    public synchronized Thread newThread(Runnable runnable) {
        // With the name "disk", the first thread is "glide-disk-thread-0" and the next one ends in
        // "-1".
        PriorityThread priorityThread = new PriorityThread(this, runnable, "glide-" + name + "-thread-" + threadCount);
        threadCount++;
        return priorityThread;
    }

}

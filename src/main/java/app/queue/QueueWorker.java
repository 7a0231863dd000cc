/*
 * Runs tasks held in an unbounded blocking queue. remove blocks the caller until a task arrives,
 * and throws InterruptedException if that wait is interrupted. stopped is volatile, so a write on
 * one thread is seen by others.
 */
package app.queue;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueWorker {
    public final Queue queue = new Queue();
    public volatile boolean stopped;

    public void handle(QueueTask task) {
        task.run();
    }

    public static final class Queue {
        private final LinkedBlockingQueue<QueueTask> tasks = new LinkedBlockingQueue<>();

        public void add(QueueTask task) {
            tasks.add(task);
        }

        public Object remove() throws InterruptedException {
            return tasks.take();
        }
    }
}

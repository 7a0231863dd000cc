/*
 * A unit of work with no arguments or result, handed to a worker to run.
 */
package app.queue;

public interface QueueTask {
    void run();
}

/*
 * ExecutorService that passes every call straight to a wrapped ThreadPoolExecutor, so task
 * queuing, threads, shutdown state and results all belong to that pool. Wrapping hides the pool's
 * tuning methods behind the plain ExecutorService interface. The static fields hold pool-wide
 * settings: a keep-alive of ten seconds in milliseconds and a volatile thread count.
 */
package app.thread;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * TimeUnit converts 10 seconds to 10000 milliseconds.
     */
    public static final long keepAliveMillis;
    /**
     * Volatile, so a value written by one thread is seen by others without locking.
     */
    public static volatile int bestThreadCount;
    /**
     * The only state of this class; everything below reads or changes the pool's state.
     */
    public final ThreadPoolExecutor delegate;

    static {
        keepAliveMillis = TimeUnit.SECONDS.toMillis(10L);
    }

    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }


    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(timeout, timeUnit);
    }


    /**
     * A task the pool cannot accept is handled by the pool's own rejection policy.
     */
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }


    public List invokeAll(Collection tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }


    public List invokeAll(Collection tasks, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, timeUnit);
    }


    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }


    public Object invokeAny(Collection tasks, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, timeUnit);
    }


    public boolean isShutdown() {
        return delegate.isShutdown();
    }


    public boolean isTerminated() {
        return delegate.isTerminated();
    }


    public void shutdown() {
        // Already queued tasks still run, but the pool takes no new ones.
        delegate.shutdown();
    }


    public List shutdownNow() {
        // Interrupts running tasks and returns those that never started.
        return delegate.shutdownNow();
    }


    public Future submit(Runnable runnable) {
        // A throwable from the task is kept inside the returned Future rather than thrown here.
        return delegate.submit(runnable);
    }


    public Future submit(Runnable runnable, Object result) {
        return delegate.submit(runnable, result);
    }


    public Future submit(Callable callable) {
        return delegate.submit(callable);
    }


    public String toString() {
        return delegate.toString();
    }
}

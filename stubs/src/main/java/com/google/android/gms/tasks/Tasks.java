// Stand-in for Play services Tasks: completed tasks and a task that completes when all given ones do.
package com.google.android.gms.tasks;

import java.util.Collection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds finished and combined tasks; Play services' whenAll returns a finished task for a null
 * collection and rejects null elements with NullPointerException, checks this stub skips.
 */
public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setResult(result);
        return s.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setException(e);
        return s.getTask();
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        Task<Void> all = new Task<>();
        AtomicInteger left = new AtomicInteger(tasks.size());
        if (tasks.isEmpty()) all.finish(null, null, false);
        for (Task<?> t : tasks) {
            t.addOnCompleteListener(x -> {
                if (left.decrementAndGet() > 0) return;
                int failed = 0;
                Exception first = null;
                boolean canceled = false;
                for (Task<?> u : tasks) {
                    if (u.getException() != null) {
                        failed++;
                        if (first == null) first = u.getException();
                    }
                    canceled |= u.isCanceled();
                }
                all.finish(null, first == null ? null : new ExecutionException(failed + " out of " + tasks.size() + " underlying tasks failed", first), first == null && canceled);
            });
        }
        return all;
    }
}

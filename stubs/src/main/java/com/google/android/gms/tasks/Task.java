// Stand-in for Play services Task: a result that completes once and then runs its listeners and continuations.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class Task<T> {
    static final Executor INLINE = Runnable::run;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete, canceled;
    private T result;
    private Exception exception;

    boolean finish(T r, Exception e, boolean c) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = r;
            exception = e;
            canceled = c;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable x : run) x.run();
        return true;
    }

    private Task<T> whenDone(Executor ex, Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> ex.execute(r));
                return this;
            }
        }
        ex.execute(r);
        return this;
    }

    public synchronized boolean isComplete() { return complete; }
    public synchronized boolean isCanceled() { return canceled; }
    public synchronized boolean isSuccessful() { return complete && !canceled && exception == null; }
    public synchronized Exception getException() { return exception; }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (canceled) throw new CancellationException("Task is already canceled.");
        // A failed task throws a plain RuntimeException wrapping the cause, where Play services
        // throws RuntimeExecutionException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Task<T> addOnCompleteListener(Executor ex, OnCompleteListener<T> l) { return whenDone(ex, () -> l.onComplete(this)); }
    /**
     * Runs the listener on the completing thread, or at once if the task is already done, while
     * Play services runs it on the main thread.
     */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> l) { return addOnCompleteListener(INLINE, l); }

    public <R> Task<R> continueWith(Executor ex, Continuation<T, R> c) {
        TaskCompletionSource<R> s = new TaskCompletionSource<>();
        whenDone(ex, () -> {
            try {
                s.setResult(c.then(this));
            } catch (Exception e) {
                s.setException(e);
            }
        });
        return s.getTask();
    }

    public <R> Task<R> continueWithTask(Executor ex, Continuation<T, Task<R>> c) {
        TaskCompletionSource<R> s = new TaskCompletionSource<>();
        whenDone(ex, () -> {
            try {
                c.then(this).addOnCompleteListener(t -> s.getTask().finish(t.result, t.exception, t.canceled));
            } catch (Exception e) {
                s.setException(e);
            }
        });
        return s.getTask();
    }
}

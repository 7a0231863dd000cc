// Stand-in for Play services TaskCompletionSource: completes its Task with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public TaskCompletionSource() {}

    public TaskCompletionSource(CancellationToken token) { token.onCancel(() -> task.finish(null, null, true)); }

    public Task<T> getTask() { return task; }

    public boolean trySetResult(T result) { return task.finish(result, null, false); }

    public boolean trySetException(Exception e) { return task.finish(null, e, false); }

    /**
     * Throws a plain IllegalStateException, where Play services throws its
     * DuplicateTaskCompletionException subclass.
     */
    public void setResult(T result) {
        if (!trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }
}

/*
 * Runs tasks by posting them to the given Handler, so they execute later on that handler's thread.
 */
package app.callbacks;

import android.os.Handler;

public final class TaskExecutor {
    public final Handler handler;

    public TaskExecutor(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}

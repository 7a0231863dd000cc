/*
 * Shares one process-wide handler bound to the main looper, so anything posted through it runs on
 * the UI thread.
 */
package app.mlkit;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }
}

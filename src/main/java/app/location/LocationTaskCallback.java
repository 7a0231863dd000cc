/*
 * Turns a Play services status into task completion: when status.w() is true the source's result
 * is set to null; otherwise onFailure runs first and the task then fails with an ApiException for
 * that status.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.tasks.ClientTask;

public final class LocationTaskCallback implements ResultCallback {
    public final TaskCompletionSource<Void> source;
    public final ClientTask onFailure;

    public LocationTaskCallback(TaskCompletionSource<Void> source, ClientTask onFailure) {
        this.source = source;
        this.onFailure = onFailure;
    }

    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        if (status.w()) {
            // trySet rather than set, so a task already completed is left as is instead of
            // throwing.
            source.trySetResult(null);
        } else {
            // Runs before the exception is set, so its effects come before the task fails.
            onFailure.run();
            source.trySetException(new ApiException(status));
        }
    }
}

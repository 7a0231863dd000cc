/*
 * Pairs an Intent with its own TaskCompletionSource, whose task lets code signal completion for
 * that intent.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultHolder {
    public final Intent intent;
    public final TaskCompletionSource<Void> resultSource = new TaskCompletionSource<>();

    public ResultHolder(Intent intent) {
        this.intent = intent;
    }
}

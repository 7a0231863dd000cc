/*
 * Adapts Play services task callbacks. As a completion listener it hands a finished sign-in task
 * to RNGoogleSigninModule.d, together with the module reached through the DispatchRunnable in
 * target. As a continuation it maps a task to a new one that succeeds with a zze built from true,
 * or fails with the source task's exception. The kind argument is not stored.
 */
package app.adapters;

import app.callbacks.NotificationPayload;
import app.task.DispatchRunnable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.mlkit_translate.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.reactnativegooglesignin.RNGoogleSigninModule;

public final class MultiAdapter implements OnCompleteListener<GoogleSignInAccount>, Continuation {
    private static final MultiAdapter INSTANCE = new MultiAdapter(null, 0);
    public final Object target;
    public NotificationPayload initialNotification;

    public MultiAdapter(Object target, int kind) {
        this.target = target;
    }

    public static MultiAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        // target must be a DispatchRunnable whose getTarget returns an RNGoogleSigninModule, or
        // the casts throw ClassCastException.
        RNGoogleSigninModule.d((RNGoogleSigninModule) ((DispatchRunnable) target).getTarget(), task);
    }

    @Override
    public Object then(Task task) {
        // The source result is dropped; only success or failure carries over.
        return task.isSuccessful() ? Tasks.forResult(new zze(true)) : Tasks.forException(task.getException());
    }
}

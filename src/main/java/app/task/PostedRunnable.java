/*
 * When run, clears the client reference on the install-referrer helper wrapped by the target's
 * invocation handler. The target must be a ReflectiveInvocationHandler wrapping that helper, or
 * the casts throw; the kind argument is not kept.
 */
package app.task;

import app.install.InstallReferrerHelper;
import app.install.ReflectiveInvocationHandler;

public final class PostedRunnable implements Runnable {
    public final Object target;

    public PostedRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        InstallReferrerHelper helper = (InstallReferrerHelper) ((ReflectiveInvocationHandler) target).target;
        helper.client = null;
    }
}

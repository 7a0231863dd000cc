/*
 * Runnable that captures a module, package manager, package name and promise. When run, it hands
 * them to the static runLaunchApplication, so the launch can be queued and executed on another
 * thread.
 */
package tasks;

import android.content.pm.PackageManager;

import com.calrotor.RNOpenApplicationModule;
import com.facebook.react.bridge.Promise;

public final class OpenApplicationTask implements Runnable {
    private final RNOpenApplicationModule module;
    private final PackageManager packageManager;
    private final String packageName;
    private final Promise promise;

    public OpenApplicationTask(RNOpenApplicationModule module, PackageManager packageManager, String packageName, Promise promise, int kind) {
        this.module = module;
        this.packageManager = packageManager;
        this.packageName = packageName;
        this.promise = promise;
    }

    @Override
    public void run() {
        RNOpenApplicationModule.runLaunchApplication(module, packageManager, packageName, promise);
    }
}

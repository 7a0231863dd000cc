/*
 * Holds what a connectivity check needs: a context, a main-looper handler, and a prebuilt runnable
 * that refers back to this monitor. isMonitoring is volatile, so a change made on one thread is
 * seen on others.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.task.DispatchRunnable;

public final class ConnectivityMonitor {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable checkRunnable = new DispatchRunnable(this, 15);
    public volatile boolean isMonitoring;

    public ConnectivityMonitor(Context context) {
        this.context = context;
    }
}

/*
 * Sets up a single-thread executor, a main-thread handler and private preferences. It queues the
 * start-up task only when the static block resolved all three referrer classes; setup results
 * posted to the main thread later come back to this executor.
 */
package app.install;

import app.callbacks.TaskRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class InstallReferrerHelper {

    public Object client;
    public final Handler mainHandler;
    public Object listener;
    // Referrer API classes; stay null when resolving them fails.
    public static Class clientClass;
    public static Class listenerClass;
    public static Class responseClass;
    public final SharedPreferences prefs;
    public final ExecutorService executor;

    static {
        try {
            clientClass = referrer.ReferrerClient.class;
            listenerClass = referrer.ReferrerListener.class;
            responseClass = referrer.AppForegroundChecker.class;

        } catch (Exception | LinkageError initError) {
            System.err.println("RNInstallReferrerClient exception. 'installreferrer' APIs are unavailable.");
        }
    }

    public InstallReferrerHelper(Context context) {
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        prefs = context.getSharedPreferences("react-native-device-info", Context.MODE_PRIVATE);

        // If any of the three classes failed to resolve, nothing is queued.
        if (clientClass != null && listenerClass != null && responseClass != null) {
            executor.execute(new TaskRunnable(this, context, 28));
        }
    }
}

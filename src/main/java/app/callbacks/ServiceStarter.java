/*
 * Process-wide singleton holding a queue of pending intents, a service class name, and a cached
 * answer to whether the WAKE_LOCK permission is granted.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;

public final class ServiceStarter {
    private static ServiceStarter instance;
    public final ArrayDeque<Intent> pendingIntents = new ArrayDeque<>();
    public String serviceClassName;
    private Boolean alternateStart;

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized ServiceStarter getInstance() {
        if (instance == null) {
            instance = new ServiceStarter();
        }
        return instance;
    }

    public boolean useAlternateStart(Context context) {
        // The permission check runs once; later calls return the cached Boolean, whatever context
        // they pass.
        if (alternateStart == null) {
            alternateStart = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        return alternateStart;
    }
}

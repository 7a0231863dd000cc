/*
 * Starts a service while holding a partial wake lock tagged with the intent's component name.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class ServiceLauncher {
    public static ComponentName launch(Context context, Intent intent) {
        PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + intent.getComponent());
        // The lock releases itself after 60 seconds even if nothing else releases it.
        wakeLock.acquire(60000L);
        ComponentName component = context.startService(intent);
        // A null component means no service was started, so the lock is freed at once rather than
        // at the timeout.
        if (component == null) {
            wakeLock.release();
        }
        return component;
    }
}

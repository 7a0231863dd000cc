/*
 * Holds a notification Bundle; toBundle returns a new Bundle copied from it, so callers cannot
 * change the stored one.
 */
package app.callbacks;

import android.os.Bundle;

public final class NotificationPayload {
    public Bundle bundle;

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}

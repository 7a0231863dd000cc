/*
 * Holds the platform LocationManager and the listener that receives its updates; stopUpdates
 * unregisters that listener from the manager. The client listener is stored but not called here.
 */
package app.location;

import android.location.LocationListener;
import android.location.LocationManager;

public final class FrameworkLocationClient {
    public final LocationClientListener listener;
    public final LocationManager manager;
    public final LocationListener updates;

    public FrameworkLocationClient(LocationClientListener listener, LocationManager manager, LocationListener updates) {
        this.listener = listener;
        this.manager = manager;
        this.updates = updates;
    }

    public void stopUpdates() {
        manager.removeUpdates(updates);
    }
}

/*
 * Stops location updates for one callback when run; the kind argument is not kept.
 */
package app.tasks;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import app.location.LocationRequestHolder;

public final class ClientTask implements Runnable {
    public final FusedLocationProviderClient client;
    public final LocationRequestHolder holder;
    public final LocationCallback callback;

    public ClientTask(FusedLocationProviderClient client, LocationRequestHolder holder, LocationCallback callback, int kind) {
        this.client = client;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The flag is set before removal is requested, so code that checks it already treats the
        // request as removed while removal is still under way.
        holder.removed = true;
        client.removeLocationUpdates(callback);
    }
}

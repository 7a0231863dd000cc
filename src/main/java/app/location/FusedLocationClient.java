/*
 * Requests fused location updates and arms a timeout on the main looper at the same time. Each
 * result cancels the pending timeout task and is then passed to the updates callback given at
 * construction. If none arrives within timeout milliseconds, a DispatchRunnable of kind 18 for
 * this client runs instead.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import app.task.DispatchRunnable;

public final class FusedLocationClient implements LocationStarter {
    public final LocationClientListener listener;
    public final FusedLocationProviderClient locationProvider;
    public final LocationCallback locationCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks cancels exactly the task that was posted.
     */
    private final Runnable timeoutTask = new DispatchRunnable(this, 18);
    private final long timeout;

    public FusedLocationClient(LocationClientListener listener, FusedLocationProviderClient locationProvider, LocationCallback updates, long timeout) {
        this.listener = listener;
        this.locationProvider = locationProvider;
        this.timeout = timeout;
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // Harmless once the timeout is gone, so later results simply forward.
                handler.removeCallbacks(timeoutTask);
                updates.onLocationResult(result);
            }
        };
    }

    @Override
    public void start() {
        locationProvider.requestLocationUpdates(locationCallback);
        // Posted right after the request, so the timeout counts from start; each call to start
        // posts another timer.
        handler.postDelayed(timeoutTask, timeout);
    }
}

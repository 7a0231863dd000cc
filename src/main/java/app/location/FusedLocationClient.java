package app.location;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import app.task.DispatchRunnable;

public final class FusedLocationClient implements LocationStarter {
    public final LocationClientListener listener;
    public final FusedLocationProviderClient locationProvider;
    public final LocationCallback locationCallback;
    public final long timeout;

    public FusedLocationClient(LocationClientListener listener, FusedLocationProviderClient locationProvider, LocationCallback locationCallback, long timeout) {
        this.listener = listener;
        this.locationProvider = locationProvider;
        this.locationCallback = locationCallback;
        this.timeout = timeout;
    }

    @Override
    public void start() {
        locationProvider.requestLocationUpdates(locationCallback);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 18), timeout);
    }
}

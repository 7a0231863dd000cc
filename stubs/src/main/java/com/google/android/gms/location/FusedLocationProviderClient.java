// Stand-in for Play services FusedLocationProviderClient: keeps the callbacks that requested location updates.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

import java.util.LinkedHashSet;
import java.util.Set;

public class FusedLocationProviderClient extends GoogleApi {
    public final Set<LocationCallback> callbacks = new LinkedHashSet<>();

    public FusedLocationProviderClient(Context context) {
        super(context);
    }

    /**
     * Only stores it; Play services needs a LocationRequest and sends updates.
     */
    public void requestLocationUpdates(LocationCallback callback) {
        callbacks.add(callback);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
    }
}

package app.location;

import android.location.Location;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.mustansirzia.fused.FusedLocationModule;

import java.util.List;

/**
 * One-shot callback. An unavailable status or the first location result stops updates, and the
 * promise is then rejected here or resolved with a location map.
 */
public final class FusedLocationUpdateCallback extends LocationCallback {
    public final FusedLocationModule module;
    public final Promise promise;
    public final zabe client;

    public FusedLocationUpdateCallback(FusedLocationModule module, Promise promise, zabe client) {
        this.module = module;
        this.promise = promise;
        this.client = client;
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        // A status of 1000 or above means no location can be delivered. An available status
        // leaves the request running for its result.
        if (locationAvailability.f >= 1000) {
            LocationServices.b.removeLocationUpdates(client, this);
            client.b();
            promise.reject("FUSED_LOCATION", "Location not available. Does your phone have GPS turned on and internet connectivity?");
        }
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location;
        List<Location> locations = result.c;
        // The most recent location is the last one in the batch.
        if (locations.size() == 0) {
            // An empty batch still resolves the promise, with the map built from a null location.
            location = null;
        } else {
            location = locations.get(locations.size() - 1);
        }
        LocationServices.b.removeLocationUpdates(client, this);
        client.b();
        WritableMap resultMap = FusedLocationModule.b(module, location);
        promise.resolve(resultMap);
    }
}

// Stand-in for Play services LocationServices: its fused location API records the removed update callbacks.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationServices {
    public static final FusedApi b = new FusedApi();

    public static final class FusedApi {
        public final List<LocationCallback> removed = new ArrayList<>();

        /**
         * Records only; Play services stops the callback's updates.
         */
        public void removeLocationUpdates(Object client, LocationCallback callback) {
            removed.add(callback);
        }
    }
}

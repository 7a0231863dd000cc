// Stand-in for Play services LocationResult: keeps the batch of locations, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> c;

    public LocationResult(List<Location> locations) {
        this.c = locations;
    }
}

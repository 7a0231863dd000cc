// Stand-in for Play services LocationCallback: the callbacks an update request delivers to.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationAvailability(LocationAvailability availability) {
    }

    public void onLocationResult(LocationResult result) {
    }
}

// Stand-in for Play services LocationAvailability: keeps the availability status code.
package com.google.android.gms.location;

public final class LocationAvailability {
    public final int f;

    public LocationAvailability(int status) {
        this.f = status;
    }
}

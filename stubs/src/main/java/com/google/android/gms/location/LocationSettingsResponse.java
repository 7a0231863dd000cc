// Stand-in for Play services LocationSettingsResponse: the answer to a settings check.
package com.google.android.gms.location;

/**
 * Empty here, while Play services' class offers getLocationSettingsStates().
 */
public final class LocationSettingsResponse {
}

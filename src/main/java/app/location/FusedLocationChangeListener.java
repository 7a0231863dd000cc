/*
 * Forwards each fused location update to the location module, passing the output of
 * FusedLocationModule.b for that location, along with the React application context, to c.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.mustansirzia.fused.FusedLocationModule;

public final class FusedLocationChangeListener implements LocationListener {
    public final FusedLocationModule module;

    public FusedLocationChangeListener(FusedLocationModule module) {
        this.module = module;
    }

    @Override
    public void onLocationChanged(Location location) {
        FusedLocationModule.c(module, module.getReactApplicationContext(), FusedLocationModule.b(module, location));
    }
}

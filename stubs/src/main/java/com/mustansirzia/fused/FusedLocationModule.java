// Stand-in for react-native-fused-location's module: builds the location map and sends it to JavaScript.
package com.mustansirzia.fused;

import android.location.Location;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.common.api.internal.zabe;

public final class FusedLocationModule extends ReactContextBaseJavaModule {
    public final zabe client;

    public FusedLocationModule(ReactApplicationContext context, zabe client) {
        super(context);
        this.client = client;
    }

    @Override
    public String getName() {
        return "FusedLocation";
    }

    public static zabe a(FusedLocationModule module) {
        return module.client;
    }

    public static WritableMap b(FusedLocationModule module, Location location) {
        WritableMap map = Arguments.createMap();
        if (location != null) {
            map.putDouble("latitude", location.getLatitude());
            map.putDouble("longitude", location.getLongitude());
            map.putDouble("accuracy", location.getAccuracy());
            map.putDouble("altitude", location.getAltitude());
            map.putDouble("speed", location.getSpeed());
            map.putString("provider", location.getProvider());
            map.putDouble("timestamp", location.getTime());
        }
        return map;
    }

    public static void c(FusedLocationModule module, ReactContext context, WritableMap map) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("fusedLocation", map);
    }
}

/*
 * Sends a named event to JavaScript through the device event emitter, converting the Bundle
 * payload to a WritableMap first.
 */
package app.events;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public final class NotificationPresenter {
    public static void sendEvent(String name, Bundle data, ReactApplicationContext context) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(name, toMap(data));
    }

    /**
     * Nested Bundles become nested maps by recursion; every other value, numbers and booleans
     * included, is sent as its string form, and null stays null. Example: an int 3 arrives as "3".
     */
    private static WritableMap toMap(Bundle bundle) {
        WritableMap map = Arguments.createMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                map.putMap(key, toMap((Bundle) value));
            } else {
                map.putString(key, value == null ? null : value.toString());
            }
        }
        return map;
    }
}

/*
 * Sends player events to JavaScript through the device event emitter, under the name of the
 * PlayerEvent constant.
 */
package dispatch;

import app.player.PlayerEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import kotlin.jvm.functions.Function1;

public class EventDispatcher {
    private final ReactContext context;

    public EventDispatcher(ReactContext context) {
        this.context = context;
    }

    public void dispatch(PlayerEvent event, Function1<WritableMap, ?> payload) {
        // A new map is made for each call, so with a null payload JavaScript still receives an
        // empty map, never null.
        WritableMap map = Arguments.createMap();
        if (payload != null) {
            payload.invoke(map);
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event.name(), map);
    }
}

// Stand-in for react-native-keyevent's module: sends key events to JavaScript as onKeyDown (a) or onKeyUp (b).
package com.github.kevinejohn.keyevent;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class KeyEventModule {
    public final ReactContext context;

    public KeyEventModule(ReactContext context) { this.context = context; }

    public static void a(KeyEventModule module, WritableMap map) { module.send("onKeyDown", map); }

    public static void b(KeyEventModule module, WritableMap map) { module.send("onKeyUp", map); }

    private void send(String name, WritableMap map) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(name, map);
    }
}

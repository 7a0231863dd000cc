/*
 * Relays a package broadcast to JavaScript as "packageChange", with the intent action and the
 * package name.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.prinobex.ListenerModule;

public final class PackageChangeReceiver extends BroadcastReceiver {
    private final ListenerModule module;

    public PackageChangeReceiver(ListenerModule module) {
        this.module = module;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WritableMap map = Arguments.createMap();
        map.putString("action", intent.getAction());
        // The package name is the data URI's scheme-specific part, so "package:com.example.app"
        // gives "com.example.app". An intent without data throws NullPointerException here.
        map.putString("packageName", intent.getData().getSchemeSpecificPart());
        ListenerModule.getReactContext(module).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("packageChange", map);
    }
}

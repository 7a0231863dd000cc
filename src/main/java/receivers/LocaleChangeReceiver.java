/*
 * On any broadcast it sends "localeChange" to JavaScript with the default locale's language tag,
 * for example "en-US". The intent itself is not read, and the locale is taken at the moment the
 * broadcast is received.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.prinobex.ListenerModule;

import java.util.Locale;

public final class LocaleChangeReceiver extends BroadcastReceiver {
    private final ListenerModule module;

    public LocaleChangeReceiver(ListenerModule module) {
        this.module = module;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ListenerModule.getReactContext(module).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("localeChange", Locale.getDefault().toLanguageTag());
    }
}

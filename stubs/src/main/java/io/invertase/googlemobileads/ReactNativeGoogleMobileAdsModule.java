// Stand-in for react-native-google-mobile-ads module: settles the ad inspector promise.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.ads.AdInspectorError;

public class ReactNativeGoogleMobileAdsModule {
    public static void b(Promise promise, AdInspectorError error) {
        if (error == null) {
            promise.resolve(null);
        } else {
            promise.reject(String.valueOf(error.code), error.message);
        }
    }
}

// Stand-in for react-native-google-mobile-ads consent module: settles the JS promise with the consent outcome.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.Promise;

import consent.ConsentOutcome;

public class ReactNativeGoogleMobileAdsConsentModule {
    public static void i(Promise promise, ConsentOutcome outcome) {
        promise.resolve(outcome);
    }

    public static void j(Promise promise, ConsentOutcome outcome) {
        promise.resolve(outcome);
    }
}

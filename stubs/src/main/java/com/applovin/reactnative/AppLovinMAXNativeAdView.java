// Stand-in for AppLovin MAX's React Native native ad view: counts its loads.
package com.applovin.reactnative;

public class AppLovinMAXNativeAdView {
    public int loads;

    public void loadAd() { loads++; }
}

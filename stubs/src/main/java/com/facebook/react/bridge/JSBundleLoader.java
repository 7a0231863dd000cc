// Stand-in for React Native's JSBundleLoader: names the bundle to load.
package com.facebook.react.bridge;

public class JSBundleLoader {
    public String sourceUrl;
}

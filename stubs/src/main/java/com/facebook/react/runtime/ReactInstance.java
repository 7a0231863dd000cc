// Stand-in for React Native's ReactInstance: keeps the bundles loaded into it.
package com.facebook.react.runtime;

import com.facebook.react.bridge.JSBundleLoader;

import java.util.ArrayList;
import java.util.List;

public class ReactInstance {
    public final List<String> loadedBundles = new ArrayList<>();

    public void loadJSBundle(JSBundleLoader loader) { loadedBundles.add(loader.sourceUrl); }
}

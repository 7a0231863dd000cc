// Stand-in for the React Native web view's obfuscated event helper (h_2): builds an event map for a view.
package com.reactnativecommunity.webview;

import android.webkit.WebView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class h_2 {
    public WritableMap a(WebView view, String url) {
        WritableMap map = Arguments.createMap();
        map.putDouble("target", view.getId());
        map.putString("url", url);
        return map;
    }
}

// Stand-in for the React Native web view's obfuscated view (g): its event helper, message target, and the events it sends.
package com.reactnativecommunity.webview;

import android.webkit.WebView;
import com.facebook.react.bridge.WritableMap;
import events.ViewEvent;
import java.util.ArrayList;
import java.util.List;

public class g {
    public h_2 g;
    public Object h;
    public final List<Object[]> sent = new ArrayList<>();
    public static final List<ViewEvent> dispatched = new ArrayList<>();

    public void b(String name, WritableMap map) { sent.add(new Object[] {name, map}); }

    public static void a(WebView view, ViewEvent event) { dispatched.add(event); }
}

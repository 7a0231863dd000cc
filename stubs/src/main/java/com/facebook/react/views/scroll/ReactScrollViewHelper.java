// Stand-in for React Native's ReactScrollViewHelper: whether a listener is the observer's own scroll or layout listener.
package com.facebook.react.views.scroll;

import scroll.ScrollObserver;

public class ReactScrollViewHelper {
    public static boolean a(ScrollObserver observer, Object listener) { return observer.scrollListener == listener; }

    public static boolean d(ScrollObserver observer, Object listener) { return observer.layoutListener == listener; }
}

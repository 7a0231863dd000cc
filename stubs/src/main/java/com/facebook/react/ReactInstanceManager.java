// Stand-in for React Native's ReactInstanceManager: hands the new React context to its listeners.
package com.facebook.react;

import com.facebook.react.bridge.ReactApplicationContext;

public class ReactInstanceManager {
    public ReactApplicationContext currentContext;

    public static void f(ReactInstanceManager manager, ReactInstanceEventListener[] listeners, ReactApplicationContext context) {
        manager.currentContext = context;
        for (ReactInstanceEventListener listener : listeners) listener.onReactContextInitialized(context);
    }
}

// Stand-in for React Native's ReactContextBaseJavaModule: a native module holding its React context.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule {
    private final ReactApplicationContext context;

    public ReactContextBaseJavaModule(ReactApplicationContext context) { this.context = context; }

    public String getName() { return getClass().getSimpleName(); }

    public final ReactApplicationContext getReactApplicationContext() { return context; }
}

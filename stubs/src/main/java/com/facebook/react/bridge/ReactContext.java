// Stand-in for React Native's ReactContext: the app context that sends events to JavaScript (kept in events) and tells listeners of host lifecycle.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    private final List<LifecycleEventListener> listeners = new CopyOnWriteArrayList<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> events.add(new Object[] {name, data});
    private Activity activity;

    public ReactContext(Context base) { super(base); }

    public <T> T getJSModule(Class<T> type) { return type.cast(emitter); }

    public Activity getCurrentActivity() { return activity; }

    public boolean hasActiveCatalystInstance() { return true; }

    public boolean hasActiveReactInstance() { return true; }

    public void addLifecycleEventListener(LifecycleEventListener l) { listeners.add(l); }

    public void onHostResume(Activity a) {
        activity = a;
        for (LifecycleEventListener l : listeners) l.onHostResume();
    }

    public void onHostPause() {
        for (LifecycleEventListener l : listeners) l.onHostPause();
    }

    public void onHostDestroy() {
        activity = null;
        for (LifecycleEventListener l : listeners) l.onHostDestroy();
    }
}

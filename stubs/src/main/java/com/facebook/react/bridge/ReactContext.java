// Stand-in for React Native's ReactContext: the app context that sends events to JavaScript (kept in events), tells listeners of host lifecycle and whether its React instance is live.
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
    private boolean resumed;
    private boolean destroyed;

    public ReactContext(Context base) { super(base); }

    /**
     * Here any type other than the device event emitter throws ClassCastException. Emitted events
     * are only kept in events and are not sent to JavaScript.
     */
    public <T> T getJSModule(Class<T> type) { return type.cast(emitter); }

    public Activity getCurrentActivity() { return activity; }

    public boolean hasActiveCatalystInstance() { return !destroyed; }

    public boolean hasActiveReactInstance() { return !destroyed; }

    public void destroy() { destroyed = true; }

    // A listener added while the host is resumed hears that resume at once.
    public void addLifecycleEventListener(LifecycleEventListener l) {
        listeners.add(l);
        if (resumed) l.onHostResume();
    }

    public void onHostResume(Activity a) {
        activity = a;
        resumed = true;
        for (LifecycleEventListener l : listeners) l.onHostResume();
    }

    public void onHostPause() {
        resumed = false;
        for (LifecycleEventListener l : listeners) l.onHostPause();
    }

    public void onHostDestroy() {
        activity = null;
        resumed = false;
        for (LifecycleEventListener l : listeners) l.onHostDestroy();
    }
}

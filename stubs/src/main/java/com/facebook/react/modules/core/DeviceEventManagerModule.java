// Stand-in for React Native's DeviceEventManagerModule: the emitter modules send device events through.
package com.facebook.react.modules.core;

public final class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}

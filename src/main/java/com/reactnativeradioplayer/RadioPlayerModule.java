/*
 * Bridges a React Native "RadioPlayer" module to RadioPlayerService. The constructor binds the
 * service and starts audio setup on a background coroutine. play hands the stream to a
 * StreamValidator on the IO dispatcher, and stop posts a command to the service's main-thread
 * handler, so both need foregroundService to be set first. Volume is read from the module's
 * audioManager and returned through a Promise, and headphone changes reach JavaScript as
 * "onHeadphones" events through emit.
 */
package com.reactnativeradioplayer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import app.bridge.MediaCallbackFunction;
import app.radio.validation.AudioDeviceChangeListener;
import app.radio.validation.AudioSetupCoroutine;
import app.radio.validation.PlayerCommandRunnable;
import app.radio.validation.RadioCallback;
import app.radio.validation.RadioServiceConnection;
import app.radio.validation.StreamValidator;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public class RadioPlayerModule extends ReactContextBaseJavaModule {
    public final AudioDeviceChangeListener audioDeviceCallback = new AudioDeviceChangeListener(this);
    public AudioManager audioManager;
    public RadioPlayerService foregroundService;

    public RadioPlayerModule(ReactApplicationContext context) {
        super(context);
        Ref.ObjectRef<RadioCallback> callback = new Ref.ObjectRef<>();
        callback.element = new RadioCallback(this);
        // BIND_AUTO_CREATE creates the service if it isn't running. The RadioCallback reaches the
        // connection inside a Ref.ObjectRef holder.
        context.bindService(new Intent(context, RadioPlayerService.class), new RadioServiceConnection(this, callback), Context.BIND_AUTO_CREATE);
        RadioPlayerService.launch((scope, cont) -> new AudioSetupCoroutine(this).run(cont));
    }

    @Override
    public String getName() {
        return "RadioPlayer";
    }

    @ReactMethod
    public void play(String url, String stationName, String artworkUrl) {
        // Copied into a local so the coroutine uses the service known when play was called, even
        // if the field changes before the block runs.
        RadioPlayerService service = foregroundService;
        RadioPlayerService.launch((scope, cont) -> new StreamValidator(service, url, artworkUrl, stationName, true).validate(cont));
    }

    @ReactMethod
    public void stop() {
        foregroundService.handler.post(new PlayerCommandRunnable(foregroundService, 3));
    }

    @ReactMethod
    public void getVolume(Promise promise) {
        new MediaCallbackFunction(1, promise).invoke(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Resolves the promise with the given volume and returns Unit.INSTANCE, the shape a Kotlin
     * function returning Unit expects.
     */
    public static Unit resolveVolume(Integer volume, Promise promise) {
        promise.resolve(volume);
        return Unit.INSTANCE;
    }

    public void emit(String event, Object data) {
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, data);
    }

    /**
     * Wired headsets, wired headphones, Bluetooth A2DP and USB headsets count; the built-in
     * speaker and every other output type do not.
     */
    public static boolean isHeadphones(AudioDeviceInfo device) {
        int type = device.getType();
        return type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_USB_HEADSET;
    }

    public boolean areHeadphonesConnected(Context context) {
        // Asks the AudioManager of the passed context, not the field, and stops at the first
        // match; a list with no matching outputs gives false.
        for (AudioDeviceInfo device : ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getDevices(AudioManager.GET_DEVICES_OUTPUTS))
            if (isHeadphones(device)) return true;
        return false;
    }

    public void callbackHeadphoneStatus(boolean connected) {
        emit("onHeadphones", connected);
    }

    public void stopHeadphoneMonitoring() {
        if (audioManager != null) audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
    }
}

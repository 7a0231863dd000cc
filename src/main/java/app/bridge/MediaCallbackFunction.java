/*
 * Wraps a promise in a Kotlin Function1 whose kind picks which module handler receives the invoked
 * value together with that promise.
 */
package app.bridge;

import billing.BillingConnection;

import com.brentvatne.react.VideoManagerModule;
import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.Promise;
import com.reactnativeradioplayer.RadioPlayerModule;

import kotlin.jvm.functions.Function1;

import player.FullscreenHost;

public final class MediaCallbackFunction implements Function1 {
    public final int kind;
    public final Promise promise;

    public MediaCallbackFunction(int kind, Promise promise) {
        this.kind = kind;
        this.promise = promise;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return RNIapModule.k(this.promise, (BillingConnection) value);
            case 1:
                return RadioPlayerModule.resolveVolume((Integer) value, this.promise);
            case 2:
                return VideoManagerModule.h(this.promise, (FullscreenHost) value);
            default:
                return VideoManagerModule.g(this.promise, (FullscreenHost) value);
        }
    }
}

/*
 * Settles a promise from a Play services status result after first calling b on the object
 * returned by FusedLocationModule.a.
 */
package app.location;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.mustansirzia.fused.FusedLocationModule;

public final class FusedLocationStatusCallback implements ResultCallback {
    public final FusedLocationModule module;
    public final Promise promise;

    public FusedLocationStatusCallback(FusedLocationModule module, Promise promise) {
        this.module = module;
        this.promise = promise;
    }

    @Override
    public void onResult(Result result) {
        // The result must be a Status or the cast throws ClassCastException.
        Status status = (Status) result;
        FusedLocationModule.a(module).b();
        // b has already run on both branches; a true w() resolves with true, otherwise the
        // rejection message is field c as a string under code FUSED_LOCATION.
        if (status.w()) {
            promise.resolve(true);
        } else {
            promise.reject("FUSED_LOCATION", String.valueOf(status.c));
        }
    }
}

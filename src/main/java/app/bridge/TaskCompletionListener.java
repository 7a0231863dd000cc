/*
 * Holds a promise and routes completion callbacks from Play services tasks, consent requests,
 * consent forms, the ad inspector and billing verification to static module handlers, each given
 * that promise. Only onComplete reads kind; the other callbacks forward the promise regardless of
 * it.
 */
package app.bridge;

import billing.BillingDetails;
import billing.BillingOutcome;

import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.Promise;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import consent.ConsentFormOutcomeListener;
import consent.ConsentOutcome;
import consent.ConsentOutcomeListener;

import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsConsentModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule;

public final class TaskCompletionListener implements OnCompleteListener, ConsentOutcomeListener, ConsentFormOutcomeListener, OnAdInspectorClosedListener {
    /**
     * Values 1 through 7 each pick a distinct messaging handler in onComplete, and 0 or any other
     * value falls back to h.
     */
    public final int kind;
    public final Promise promise;

    public TaskCompletionListener(int kind, Promise promise) {
        this.kind = kind;
        this.promise = promise;
    }

    @Override
    public void onOutcome(ConsentOutcome outcome) {
        ReactNativeGoogleMobileAdsConsentModule.i(this.promise, outcome);
    }

    @Override
    public void onFormOutcome(ConsentOutcome outcome) {
        ReactNativeGoogleMobileAdsConsentModule.j(this.promise, outcome);
    }

    /**
     * Not an interface override, so it is reached only by direct calls; the outcome and details go
     * to RNIapModule.v with the promise.
     */
    public void handleVerification(BillingOutcome result, BillingDetails details) {
        RNIapModule.v(this.promise, result, details);
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        ReactNativeGoogleMobileAdsModule.b(this.promise, adInspectorError);
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 1:
                ReactNativeFirebaseMessagingModule.j(this.promise, task);
                return;
            case 2:
                ReactNativeFirebaseMessagingModule.n(this.promise, task);
                return;
            case 3:
                ReactNativeFirebaseMessagingModule.d(this.promise, task);
                return;
            case 4:
                ReactNativeFirebaseMessagingModule.e(this.promise, task);
                return;
            case 5:
                ReactNativeFirebaseMessagingModule.g(this.promise, task);
                return;
            case 6:
                ReactNativeFirebaseMessagingModule.i(this.promise, task);
                return;
            case 7:
                ReactNativeFirebaseMessagingModule.k(this.promise, task);
                return;
            default:
                ReactNativeFirebaseMessagingModule.h(this.promise, task);
                return;
        }
    }
}

/*
 * Binds a module and promise to billing result listeners, forwarding each outcome and its payload
 * to a static RNIapModule handler.
 */
package app.bridge;

import billing.BillingOutcome;
import billing.ListResultListener;
import billing.StringResultListener;

import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.Promise;

import java.util.List;

public final class RequestCallback implements ListResultListener, StringResultListener {
    /**
     * Only onListResult reads kind: 0 goes to b and any other value to g, while string results and
     * dispatchEmpty ignore it.
     */
    public final int kind;
    public final RNIapModule module;
    public final Promise promise;

    public RequestCallback(RNIapModule module, Promise promise, int kind) {
        this.kind = kind;
        this.module = module;
        this.promise = promise;
    }

    @Override
    public void onListResult(BillingOutcome result, List list) {
        switch (this.kind) {
            case 0:
                RNIapModule.b(this.module, this.promise, result, list);
                return;
            default:
                RNIapModule.g(this.module, this.promise, result, list);
                return;
        }
    }

    @Override
    public void onStringResult(BillingOutcome result, String str) {
        RNIapModule.f(this.module, this.promise, result, str);
    }

    /**
     * Not an interface override, so it is reached only by direct calls; it forwards just the
     * outcome to u.
     */
    public void dispatchEmpty(BillingOutcome result) {
        RNIapModule.u(this.module, this.promise, result);
    }
}

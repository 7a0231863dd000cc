/*
 * Adapts a billing-connection callback into a Kotlin Function1 that forwards the connection, with
 * a stored module and promise, to one of two static RNIapModule handlers.
 */
package app.bridge;

import billing.BillingConnection;

import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.Promise;

import kotlin.jvm.functions.Function1;

public final class BillingCallbackFunction implements Function1 {
    /**
     * The constructor overload picks the kind: module then promise gives 0 and routes to h, while
     * promise then module gives 1 and routes to p.
     */
    public final int kind;
    public final RNIapModule module;
    public final Promise promise;

    public BillingCallbackFunction(RNIapModule module, Promise promise) {
        this.kind = 0;
        this.module = module;
        this.promise = promise;
    }

    public BillingCallbackFunction(Promise promise, RNIapModule module) {
        this.kind = 1;
        this.promise = promise;
        this.module = module;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0:
                return RNIapModule.h(this.module, this.promise, (BillingConnection) connection);
            default:
                return RNIapModule.p(this.module, this.promise, (BillingConnection) connection);
        }
    }
}

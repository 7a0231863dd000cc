/*
 * Captures a SKU, module and promise, and when invoked with a billing connection forwards all four
 * to an RNIapModule handler chosen by kind.
 */
package app.bridge;

import billing.BillingConnection;

import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.Promise;

import kotlin.jvm.functions.Function1;

public final class PurchaseCallbackFunction implements Function1 {
    public final int kind;
    public final String sku;
    public final RNIapModule module;
    public final Promise promise;

    public PurchaseCallbackFunction(String sku, RNIapModule module, Promise promise, int kind) {
        this.kind = kind;
        this.sku = sku;
        this.module = module;
        this.promise = promise;
    }

    @Override
    public final Object invoke(Object connection) {
        // Kind 0 selects n, 1 selects o, and any other value selects l; the argument must be a
        // BillingConnection or the cast throws, and the handler's result is returned.
        switch (this.kind) {
            case 0:
                return RNIapModule.n(this.sku, this.module, this.promise, (BillingConnection) connection);
            case 1:
                return RNIapModule.o(this.sku, this.module, this.promise, (BillingConnection) connection);
            default:
                return RNIapModule.l(this.sku, this.module, this.promise, (BillingConnection) connection);
        }
    }
}

// Stand-in for react-native-iap's module: settles each promise from the billing answer (unpaid unless a test adds a purchase).
package com.dooboolab.rniap;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeArray;

import java.util.ArrayList;
import java.util.List;

import app.bridge.PromiseRegistry;
import app.bridge.RequestCallback;
import billing.BillingConnection;
import billing.BillingDetails;
import billing.BillingOutcome;
import billing.BillingSession;
import kotlin.Unit;

public final class RNIapModule {
    public BillingConnection billingClientCache;

    private static void settle(Promise promise, BillingOutcome result, Object value) {
        if (result.code == 0) {
            promise.resolve(value);
        } else {
            // The rejection code here is the bare billing response code as text, not one of
            // react-native-iap's named error codes.
            promise.reject(String.valueOf(result.code), result.message);
        }
    }

    private static WritableNativeArray array(WritableNativeArray array, List list) {
        for (Object item : list) {
            // Here each item becomes its string form, where react-native-iap sends a map of fields
            // for each purchase or product.
            array.pushString(String.valueOf(item));
        }
        return array;
    }

    public static Unit h(RNIapModule module, Promise promise, BillingConnection connection) {
        connection.queryPurchases(new RequestCallback(module, promise, 0));
        return Unit.INSTANCE;
    }

    public static Unit p(RNIapModule module, Promise promise, BillingConnection connection) {
        connection.queryPurchases(new RequestCallback(module, promise, 1));
        return Unit.INSTANCE;
    }

    public static Unit k(Promise promise, BillingConnection connection) {
        promise.resolve(connection.connectionState != 3);
        return Unit.INSTANCE;
    }

    public static Unit n(String sku, RNIapModule module, Promise promise, BillingConnection connection) {
        connection.consume(sku, new RequestCallback(module, promise, 0));
        return Unit.INSTANCE;
    }

    public static Unit o(String sku, RNIapModule module, Promise promise, BillingConnection connection) {
        return n(sku, module, promise, connection);
    }

    public static Unit l(String sku, RNIapModule module, Promise promise, BillingConnection connection) {
        return n(sku, module, promise, connection);
    }

    public static Unit s(String productId, Promise promise, BillingSession session) {
        ((List) PromiseRegistry.pendingPromises.computeIfAbsent("PROMISE_BUY_ITEM", key -> new ArrayList())).add(promise);
        return Unit.INSTANCE;
    }

    public static void r(RNIapModule module, Promise promise, WritableNativeArray items, String type, BillingOutcome result, List list) {
        settle(promise, result, array(items, list));
    }

    public static void b(RNIapModule module, Promise promise, BillingOutcome result, List list) {
        settle(promise, result, array(new WritableNativeArray(), list));
    }

    public static void g(RNIapModule module, Promise promise, BillingOutcome result, List list) {
        b(module, promise, result, list);
    }

    public static void f(RNIapModule module, Promise promise, BillingOutcome result, String value) {
        settle(promise, result, value);
    }

    public static void c(int value, Promise promise, BillingOutcome result, String str) {
        settle(promise, result, str);
    }

    public static void u(RNIapModule module, Promise promise, BillingOutcome result) {
        settle(promise, result, null);
    }

    public static void v(Promise promise, BillingOutcome result, BillingDetails details) {
        settle(promise, result, null);
    }
}

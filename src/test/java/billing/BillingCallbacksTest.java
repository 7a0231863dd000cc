/*
 * Tests billing callback wrappers of the React Native in-app purchase module. Each wrapper is
 * built with a promise and a selector or product, runs against a BillingConnection or a
 * BillingOutcome, and settles the promise. Success resolves the promise with a value; a non-zero
 * response code rejects it with the code as a string. The file also checks the static registry of
 * pending buy promises and the lifecycle listener that releases the cached connection.
 */
package billing;

import static org.junit.Assert.*;

import app.bridge.*;
import app.bridge.wrappers.CallbackFunction;
import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.*;
import java.util.List;
import org.junit.Test;

public class BillingCallbacksTest {
    private final RNIapModule module = new RNIapModule();
    private final BillingConnection connection = new BillingConnection();

    @Test
    public void purchasesAnswerUnpaid() {
        Promise owned = new Promise();
        // With no purchases on the connection, the owned list resolves as an empty array.
        new BillingCallbackFunction(module, owned).invoke(connection);
        assertEquals(0, ((ReadableArray) owned.value).size());
    }

    @Test
    public void eachCallbackSettlesItsPromise() {
        Promise consumed = new Promise();
        // Consuming a product the connection does not hold rejects with code 8. Once the product
        // is present, selector 2 resolves with it and removes it.
        new PurchaseCallbackFunction("premium", module, consumed, 0).invoke(connection);
        assertTrue(consumed.rejected);
        assertEquals("8", consumed.code);
        connection.purchases.add("premium");
        Promise consumedOwned = new Promise();
        new PurchaseCallbackFunction("premium", module, consumedOwned, 2).invoke(connection);
        assertEquals("premium", consumedOwned.value);
        assertTrue(connection.purchases.isEmpty());

        Promise ready = new Promise();
        new MediaCallbackFunction(0, ready).invoke(connection);
        assertEquals(true, ready.value);

        Promise details = new Promise();
        WritableNativeArray items = new WritableNativeArray();
        // A response code of 0 resolves with the given array, after each listed id has been
        // appended to it.
        new AdDebuggerCallback(module, details, items, "subs").onListResult(new BillingOutcome(0, ""), List.of("a"));
        assertSame(items, details.value);
        assertEquals("a", items.getString(0));

        Promise token = new Promise();
        new PlayerEventDispatcher(3, token).onStringResult(new BillingOutcome(0, ""), "tok");
        assertEquals("tok", token.value);

        Promise failed = new Promise();
        // A non-zero code rejects with the code as text and the outcome's message.
        new RequestCallback(module, failed, 1).onListResult(new BillingOutcome(6, "error"), List.of());
        assertEquals("6", failed.code);
        assertEquals("error", failed.message);

        Promise empty = new Promise();
        // On success, dispatchEmpty resolves with null; settled tells this apart from a promise
        // that was never resolved.
        new RequestCallback(module, empty, 0).dispatchEmpty(new BillingOutcome(0, ""));
        assertTrue(empty.settled);
        assertNull(empty.value);

        Promise verified = new Promise();
        new TaskCompletionListener(0, verified).handleVerification(new BillingOutcome(7, "owned"), new BillingDetails());
        assertEquals("7", verified.code);
    }

    @Test
    public void pendingBuyPromisesResolveOnce() {
        Promise buy = new Promise();
        // The buy wrapper parks the promise in PromiseRegistry instead of settling it. The first
        // resolvePendingBuyPromises settles and drops it, so the second call leaves it alone.
        new CallbackFunction("premium", buy, 4).invoke(new BillingSession());
        assertFalse(buy.settled);
        WritableNativeArray purchases = new WritableNativeArray();
        PromiseRegistry.resolvePendingBuyPromises(purchases);
        assertSame(purchases, buy.value);
        buy.value = null;
        PromiseRegistry.resolvePendingBuyPromises(new WritableNativeArray());
        assertNull(buy.value);
    }

    @Test
    public void destroyClosesTheConnection() {
        module.billingClientCache = connection;
        LifecycleCleanupListener listener = new LifecycleCleanupListener(module, 0);
        // Pause and resume keep the cache. Destroy closes the connection (state 3) and clears the
        // cache, and a second destroy with nothing cached does not throw.
        listener.onHostPause();
        listener.onHostResume();
        assertSame(connection, module.billingClientCache);
        listener.onHostDestroy();
        assertNull(module.billingClientCache);
        assertEquals(3, connection.connectionState);
        listener.onHostDestroy();
    }
}

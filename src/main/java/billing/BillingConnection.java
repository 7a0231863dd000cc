/*
 * Keeps an in-memory billing connection: owned item ids, logged events, a state number and a
 * service reference. startConnection schedules the listener's notification on the main thread
 * after a delay. close cancels anything still pending and clears the service. Queries and consumes
 * answer synchronously from the purchases list.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.connection.EventLogs;
import app.connection.ServiceConnectionHandler;
import app.task.DispatchRunnable;

public final class BillingConnection {
    public final List<String> purchases = new ArrayList<>();
    public final List<EventLogs> events = new ArrayList<>();
    public int connectionState;
    public Object service;
    private Handler handler;

    public void startConnection(Consumer<BillingOutcome> listener, long timeoutMs) {
        connectionState = 1;
        handler = new Handler(Looper.getMainLooper());
        // If startConnection is called again, a new handler replaces the old one, so close only
        // cancels callbacks posted through the latest handler.
        handler.postDelayed(new DispatchRunnable(new ServiceConnectionHandler(this, listener), 20), timeoutMs);
    }

    public void queryPurchases(ListResultListener listener) {
        // Hands back a copy, so the listener can't change the stored list.
        listener.onListResult(new BillingOutcome(0, ""), new ArrayList<>(purchases));
    }

    public void consume(String sku, StringResultListener listener) {
        // remove drops only the first matching entry, so a duplicate stays owned. An id that isn't
        // owned gets the "Item not owned" outcome and leaves the list unchanged.
        listener.onStringResult(purchases.remove(sku) ? new BillingOutcome(0, "") : new BillingOutcome(8, "Item not owned"), sku);
    }

    public void logEvent(EventLogs event) {
        events.add(event);
    }

    public void close() {
        // handler is null until startConnection runs, hence the check.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        connectionState = 3;
        service = null;
    }
}

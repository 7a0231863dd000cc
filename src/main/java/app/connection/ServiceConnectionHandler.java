/*
 * Pairs a billing connection with a consumer, and hands each setup result to that consumer
 * unchanged when notifySetupFinished is called. The client is stored but not used here.
 */
package app.connection;

import java.util.function.Consumer;

import billing.BillingConnection;
import billing.BillingOutcome;

public final class ServiceConnectionHandler {
    public final BillingConnection client;
    public final Consumer<BillingOutcome> listener;

    public ServiceConnectionHandler(BillingConnection client, Consumer<BillingOutcome> listener) {
        this.client = client;
        this.listener = listener;
    }

    public void notifySetupFinished(BillingOutcome result) {
        listener.accept(result);
    }
}

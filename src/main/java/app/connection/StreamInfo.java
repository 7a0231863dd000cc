/*
 * Holds one shared BillingOutcome with code -3 and a timeout message.
 */
package app.connection;

import billing.BillingOutcome;

public final class StreamInfo {
    public static final BillingOutcome SERVICE_TIMEOUT = new BillingOutcome(-3, "Timeout communicating with service");
}

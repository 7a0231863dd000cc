/*
 * Immutable record of a type and a reason code, built through create; the BillingOutcome argument
 * is accepted but not stored.
 */
package app.connection;

import billing.BillingOutcome;

public final class EventLogs {
    public final int type;
    public final int reason;

    private EventLogs(int type, int reason, BillingOutcome result) {
        this.type = type;
        this.reason = reason;
    }

    public static EventLogs create(int type, int reason, BillingOutcome result) {
        return new EventLogs(type, reason, result);
    }
}

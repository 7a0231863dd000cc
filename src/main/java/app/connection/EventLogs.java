package app.connection;

import billing.BillingOutcome;

public final class EventLogs {
    public final int type;
    public final int reason;
    public final BillingOutcome result;

    private EventLogs(int type, int reason, BillingOutcome result) {
        this.type = type;
        this.reason = reason;
        this.result = result;
    }

    public static EventLogs create(int type, int reason, BillingOutcome result) {
        return new EventLogs(type, reason, result);
    }
}

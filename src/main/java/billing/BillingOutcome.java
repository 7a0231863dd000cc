package billing;

/**
 * Pairs a numeric result code with a message; both are fixed at construction.
 */
public final class BillingOutcome {
    public final int code;
    public final String message;

    public BillingOutcome(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

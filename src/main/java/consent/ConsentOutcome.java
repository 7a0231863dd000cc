package consent;

public final class ConsentOutcome {
    public final int code;
    public final String message;

    public ConsentOutcome(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

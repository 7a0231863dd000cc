package billing;

/**
 * Callback that receives a billing outcome with the string it concerns.
 */
public interface StringResultListener {
    void onStringResult(BillingOutcome result, String str);
}

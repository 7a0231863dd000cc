/*
 * Callback with a single method that receives a ConsentOutcome.
 */
package consent;

public interface ConsentOutcomeListener {
    void onOutcome(ConsentOutcome outcome);
}

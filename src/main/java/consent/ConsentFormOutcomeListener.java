/*
 * Callback with a single method that receives the ConsentOutcome of a form.
 */
package consent;

public interface ConsentFormOutcomeListener {
    void onFormOutcome(ConsentOutcome outcome);
}

/*
 * Final class with no fields or methods, passed to the consent listeners.
 */
package consent;

public final class ConsentOutcome {
}

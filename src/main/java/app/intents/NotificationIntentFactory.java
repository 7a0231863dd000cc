/*
 * Empty final class with no state or behaviour.
 */
package app.intents;

public final class NotificationIntentFactory {
}

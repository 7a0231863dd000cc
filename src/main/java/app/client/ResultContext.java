/*
 * Empty final class with no state or behaviour of its own.
 */
package app.client;

public final class ResultContext {
}

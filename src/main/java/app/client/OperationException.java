/*
 * Checked exception with no constructors or fields of its own.
 */
package app.client;

public final class OperationException extends Exception {
}

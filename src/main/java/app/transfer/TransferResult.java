/*
 * Holds the exception from a transfer, null when none is recorded.
 */
package app.transfer;

public final class TransferResult {
    public Exception exception;
}

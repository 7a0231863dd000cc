/*
 * Mutable holder for a delay in seconds, stored as a double.
 */
package app.download;

public final class Backoff {
    public double delaySeconds;
}

/*
 * Immutable wrapper holding the Throwable of a failed result.
 */
package result;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}

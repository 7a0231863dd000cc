/*
 * Kinds of location error; TIMEOUT is the only one.
 */
package app.location;

public enum LocationErrorType {
    TIMEOUT
}

/*
 * Receives errors from a location client, with their type and a message.
 */
package app.location;

public interface LocationClientListener {
    void onLocationError(Object client, LocationErrorType type, String message);
}

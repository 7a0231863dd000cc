/*
 * Marker interface without methods, used only as a type.
 */
package app.handler;

public interface ClassHandler {
}

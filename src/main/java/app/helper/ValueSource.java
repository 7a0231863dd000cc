/*
 * Marker interface without methods, used only as a type.
 */
package app.helper;

public interface ValueSource {
}

/*
 * Marker interface without methods, used only as a type.
 */
package app.core;

public interface HandlerFactory {
}

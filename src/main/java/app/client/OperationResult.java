/*
 * Marker interface with no methods, used only as a type.
 */
package app.client;

public interface OperationResult {
}

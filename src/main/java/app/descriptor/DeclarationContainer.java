/*
 * Marker interface without methods, used only as a type.
 */
package app.descriptor;

public interface DeclarationContainer {
}

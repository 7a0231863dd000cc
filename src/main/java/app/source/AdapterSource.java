/*
 * A marker interface with no methods, used only as a type.
 */
package app.source;

public interface AdapterSource {
}

/*
 * Marker subtype of CallableMember that declares no methods of its own.
 */
package app.descriptor;

public interface Descriptor extends CallableMember {
}

/*
 * Marker subtype of Annotated that declares no methods of its own.
 */
package app.descriptor;

public interface AnnotatedMember extends Annotated {
}

/*
 * Joins DeclarationContainer and Annotated under one type without adding members.
 */
package app.descriptor;

public interface AnnotatedDescriptor extends DeclarationContainer, Annotated {
}

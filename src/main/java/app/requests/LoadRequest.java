/*
 * An empty type with no fields or methods.
 */
package app.requests;

public final class LoadRequest {
}

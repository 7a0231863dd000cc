/*
 * An empty type with no fields or methods.
 */
package app.uri;

public final class UriKey {
}

/*
 * Marker interface that declares no methods for implementers to provide.
 */
package functions;

public interface FunctionMarker {
}

/*
 * Marker interface with no methods, passed to image targets.
 */
package transition;

public interface Transition {
}

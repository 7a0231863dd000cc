/*
 * An empty holder type with no fields or methods.
 */
package app.video.util;

public final class SharedHolder {
}

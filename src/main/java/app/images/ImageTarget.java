/*
 * Empty final class with no state or behaviour.
 */
package app.images;

public final class ImageTarget {
}

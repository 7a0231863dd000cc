/*
 * Class with no fields or methods of its own.
 */
package format;

public class ImageFormat {
}

/*
 * Immutable target width and height for decoding an image.
 */
package imaging;

public class ImageDecodeOptions {
    public final int width;
    public final int height;

    public ImageDecodeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

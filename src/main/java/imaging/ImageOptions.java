/*
 * Immutable flag telling whether an image's rotation is applied.
 */
package imaging;

public class ImageOptions {
    public final boolean rotate;

    public ImageOptions(boolean rotate) {
        this.rotate = rotate;
    }

    public boolean usesImageRotation() {
        return rotate;
    }
}

/*
 * Encoded image bytes whose metadata is filled in lazily. ensureMetadata reads the format from the
 * leading bytes and the size from a bounds-only decode, and does this once per instance because
 * imageFormat is never left null.
 */
package image;

import android.graphics.BitmapFactory;

import imageformat.ImageFormats;

public class EncodedImage {
    public final byte[] bytes;
    /**
     * -1 means the size has not been measured yet; after ensureMetadata both values are 0 or more,
     * since failed decodes are clamped to 0.
     */
    public int width = -1;
    public int height = -1;
    public int rotationAngle;
    public String imageFormat;
    public boolean closed;

    public EncodedImage(byte[] bytes, int rotationAngle) {
        this.bytes = bytes;
        this.rotationAngle = rotationAngle;
    }

    public void close() {
        closed = true;
    }

    public static boolean isValid(EncodedImage image) {
        return image != null && image.bytes != null && image.bytes.length > 0;
    }

    public void ensureMetadata() {
        if (imageFormat != null) {
            return;
        }
        // Leading bytes FF D8 give JPEG; 0x89 followed by 'P', with at least four bytes, gives
        // PNG; anything else, including an empty array, gives UNKNOWN.
        imageFormat = bytes.length > 1 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8 ? ImageFormats.JPEG
                : bytes.length > 3 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' ? ImageFormats.PNG : ImageFormats.UNKNOWN;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }
}

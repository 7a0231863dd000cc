/*
 * String constants naming the formats EncodedImage detects: JPEG, PNG or unknown.
 */
package imageformat;

public final class ImageFormats {
    public static final String JPEG = "JPEG";
    public static final String PNG = "PNG";
    public static final String UNKNOWN = "UNKNOWN";
}

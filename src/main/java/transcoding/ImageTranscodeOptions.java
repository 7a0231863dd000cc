/*
 * Class with no fields or methods of its own.
 */
package transcoding;

public class ImageTranscodeOptions {
}

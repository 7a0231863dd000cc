package image.transcode;

import format.ImageFormat;

/**
 * Maps an input format and the resize flag to the transcoder that should handle it.
 */
public interface TranscoderFactory {

    /**
     * Returns a transcoder to be used for the given input format
     *
     * @param imageFormat this is the format of the input image
     * @param isResizingEnabled whether resizing is enabled
     * @return a transcoder to be used for the given input format
     */
    ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled);
}

package image.transcode;

import format.ImageFormat;

import imaging.ImageDecodeOptions;
import imaging.ImageOptions;

import image.EncodedImage;

import transcoding.ImageTranscodeOptions;

import android.graphics.ColorSpace;

/**
 * Interface for image transcoding.
 */
public interface ImageTranscoder {

    /**
     * Implementations come from TranscoderFactory per input format. Callers can check canTranscode
     * for the format and canHandle for format plus options before calling transcode. The
     * TaggedValue result exposes its number through zza().
     */
    String getName();

    /**
     * Returns whether the transcoder can handle the given image with the given options.
     */
    boolean canHandle(EncodedImage encodedImage, ImageOptions imageOptions, ImageDecodeOptions decodeOptions);

    /**
     * Returns whether the transcoder is able to transcode given image to the desired target.
     *
     * @param imageFormat the format of the input image
     * @return true if the transcoder is able to transcode the image
     */
    boolean canTranscode(ImageFormat imageFormat);

    /**
     * Transcodes given image.
     *
     * @param encodedImage input encoded image
     * @param transcodeOptions transcode options
     * @param imageOptions image options
     * @param decodeOptions decode options
     * @param colorSpace color space for the result
     * @return result of the transcoding
     */
    TaggedValue transcode(EncodedImage encodedImage,
            ImageTranscodeOptions transcodeOptions,
            ImageOptions imageOptions,
            ImageDecodeOptions decodeOptions,
            ColorSpace colorSpace
    );
}

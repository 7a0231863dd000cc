// Stand-in for ExoPlayer's EbmlProcessor: the EBML element callbacks.
package com.google.android.exoplayer2.extractor.mkv;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Omits ExoPlayer's ELEMENT_TYPE constants that name getElementType's results.
 */
public interface EbmlProcessor {
    int getElementType(int id);

    boolean isLevel1Element(int id);

    void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException;

    void endMasterElement(int id) throws ParserException;

    void integerElement(int id, long value) throws ParserException;

    void floatElement(int id, double value) throws ParserException;

    void stringElement(int id, String value) throws ParserException;

    void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException;
}

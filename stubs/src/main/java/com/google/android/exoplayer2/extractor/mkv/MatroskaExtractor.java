// Stand-in for ExoPlayer's MatroskaExtractor: a plain engine that takes the EBML element callbacks.
package com.google.android.exoplayer2.extractor.mkv;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public class MatroskaExtractor {
    /**
     * Always 0 here, isLevel1Element is always false and the element callbacks are empty, where
     * ExoPlayer's extractor types known IDs and parses the elements.
     */
    public int getElementType(int id) {
        return 0;
    }

    public boolean isLevel1Element(int id) {
        return false;
    }

    public void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException {}

    public void endMasterElement(int id) throws ParserException {}

    public void integerElement(int id, long value) throws ParserException {}

    public void floatElement(int id, double value) throws ParserException {}

    public void stringElement(int id, String value) throws ParserException {}

    public void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException {}
}

// Stand-in for ExoPlayer's ExtractorInput: reads and peeks over a byte array.
package com.google.android.exoplayer2.extractor;

import java.io.EOFException;
import java.io.IOException;

public class ExtractorInput {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public long getPosition() {
        return position;
    }

    public long getPeekPosition() {
        return peekPosition;
    }

    /**
     * Always the array length, where an ExoPlayer input can report the length as unknown
     * (C.LENGTH_UNSET).
     */
    public long getLength() {
        return data.length;
    }

    public void skipFully(int length) throws IOException {
        if (position + length > data.length) throw new EOFException();
        position += length;
        peekPosition = position;
    }

    public void advancePeekPosition(int length) throws IOException {
        if (peekPosition + length > data.length) throw new EOFException();
        peekPosition += length;
    }

    public void peekFully(byte[] target, int offset, int length) throws IOException {
        advancePeekPosition(length);
        System.arraycopy(data, peekPosition - length, target, offset, length);
    }

    public void resetPeekPosition() {
        peekPosition = position;
    }
}

// Stand-in for ExoPlayer's ParsableByteArray: a byte array to read into.
package com.google.android.exoplayer2.util;

public final class ParsableByteArray {
    private final byte[] data;

    public ParsableByteArray(int limit) {
        data = new byte[limit];
    }

    public byte[] getData() {
        return data;
    }
}

// Stand-in for ExoPlayer's SimpleDecoder: its decode thread's loop, which calls decode() until it returns false.
package com.google.android.exoplayer2.decoder;

public abstract class SimpleDecoder {
    public final void run() {
        while (decode()) {
        }
    }

    protected abstract boolean decode();
}

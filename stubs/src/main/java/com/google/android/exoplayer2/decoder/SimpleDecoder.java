// Stand-in for ExoPlayer's SimpleDecoder: starts its decode thread, which loops on decode() until it returns false.
package com.google.android.exoplayer2.decoder;

import app.thread.PriorityThread;

public abstract class SimpleDecoder {
    public final Thread decodeThread = new PriorityThread(this);

    protected SimpleDecoder() {
        decodeThread.start();
    }

    public final void run() {
        while (decode()) {
        }
    }

    protected abstract boolean decode();
}

// Stand-in for ExoPlayer's obfuscated media source list event forwarder: holds its list.
package com.google.android.exoplayer2;

public final class a0_2 {
    public final MediaSourceList d;

    public a0_2(MediaSourceList d) {
        this.d = d;
    }
}

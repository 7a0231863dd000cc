// Stand-in for ExoPlayer's C: the constants the code uses.
package com.google.android.exoplayer2;

public final class C {
    public static final int WAKE_MODE_NETWORK = 2;
}

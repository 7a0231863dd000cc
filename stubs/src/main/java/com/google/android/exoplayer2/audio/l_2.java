// Stand-in for ExoPlayer's obfuscated audio task: a runnable posted to a handler.
package com.google.android.exoplayer2.audio;

public final class l_2 implements Runnable {
    @Override
    public void run() {}
}

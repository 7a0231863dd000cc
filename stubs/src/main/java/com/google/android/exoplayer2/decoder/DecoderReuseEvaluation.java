// Stand-in for ExoPlayer's DecoderReuseEvaluation: handed to listeners.
package com.google.android.exoplayer2.decoder;

public final class DecoderReuseEvaluation {}

// Stand-in for media3's DecoderReuseEvaluation: handed to listeners.
package androidx.media3.exoplayer;

public final class DecoderReuseEvaluation {}

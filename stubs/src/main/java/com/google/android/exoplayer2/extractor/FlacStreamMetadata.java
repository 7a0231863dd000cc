// Stand-in for ExoPlayer's FlacStreamMetadata: the STREAMINFO values frame headers are checked against.
package com.google.android.exoplayer2.extractor;

/**
 * Six values only; ExoPlayer's also holds minimum block and maximum frame sizes.
 */
public final class FlacStreamMetadata {
    public final int maxBlockSizeSamples;
    public final int minFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;

    public FlacStreamMetadata(int maxBlockSizeSamples, int minFrameSize, int sampleRate, int channels,
            int bitsPerSample, long totalSamples) {
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        this.minFrameSize = minFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
    }
}

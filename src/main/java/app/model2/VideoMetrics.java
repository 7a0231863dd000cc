package app.model2;

/**
 * Mutable numeric media properties; every field starts at zero until assigned.
 */
public final class VideoMetrics {
    public int bitrate;
    public int channelCount;
    public int height;
    public int sampleRate;
    public float aspectRatio;
    public int width;
}

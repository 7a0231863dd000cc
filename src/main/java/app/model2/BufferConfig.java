/*
 * Holds buffering and memory tuning for playback as mutable fields. The integer fields default to
 * -1, while the three percentage fields default to 0.0. Each instance creates its own live timing
 * object.
 */
package app.model2;

public final class BufferConfig {
    public int cacheSizeMB = -1;
    public int minBufferMs = -1;
    public int maxBufferMs = -1;
    public int bufferForPlaybackMs = -1;
    public int bufferForPlaybackAfterRebufferMs = -1;
    public double maxHeapAllocationPercent;
    public double minBackBufferMemoryReservePercent;
    public double minBufferMemoryReservePercent;
    public int backBufferDurationMs = -1;
    public int initialBitrate = -1;
    public TrackTiming live = new TrackTiming();
}

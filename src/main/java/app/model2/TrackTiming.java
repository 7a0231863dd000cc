package app.model2;

/**
 * Mutable timing snapshot. Every field starts at -1 until it is assigned, and equals compares all
 * five timing fields exactly; the live playback speeds and offsets are not compared.
 */
public final class TrackTiming {
    public float position = -1f;
    public float duration = -1f;
    public long startOffset = -1;
    public long endOffset = -1;
    public long lastUpdate = -1;
    public float maxPlaybackSpeed = -1f;
    public float minPlaybackSpeed = -1f;
    public int maxOffsetMs = -1;
    public int minOffsetMs = -1;
    public int targetOffsetMs = -1;

    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof TrackTiming)) {
            return false;
        }
        TrackTiming other = (TrackTiming) o;
        return this.position == other.position &&
            this.duration == other.duration &&
            this.startOffset == other.startOffset &&
            this.endOffset == other.endOffset &&
            this.lastUpdate == other.lastUpdate;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(position, duration, startOffset, endOffset, lastUpdate);
    }
}

// Stand-in for media3's TrackGroup: a group of track formats.
package androidx.media3.common;

public final class TrackGroup {
    public int length;
}

// Stand-in for media3's MediaSource: a source of media and its period id.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}

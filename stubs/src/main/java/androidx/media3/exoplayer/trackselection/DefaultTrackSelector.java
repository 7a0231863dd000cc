// Stand-in for media3's DefaultTrackSelector: lists the tracks of a group whose format is handled.
package androidx.media3.exoplayer.trackselection;

import android.graphics.Point;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    public static final class Parameters {}

    public static final class TrackInfo {
        public interface Factory<T> {
            List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    public static List<Integer> d(Parameters parameters, String language, int[] rendererSupports, Point viewportSize,
            int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        List<Integer> tracks = new ArrayList<>();
        // Ignores parameters, language and viewport and keeps only FORMAT_HANDLED (4) indices,
        // unlike the library's scoring track info factories.
        for (int i = 0; i < trackGroup.length; i++) if ((formatSupports[i] & 7) == 4) tracks.add(i);
        return tracks;
    }
}

// Stand-in for media3's AnalyticsListener: told the flags of the events of one iteration.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.FlagSet;

public interface AnalyticsListener {
    default void onEvents(FlagSet eventFlags) {}
}

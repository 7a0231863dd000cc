// Stand-in for media3's DefaultAnalyticsCollector: a plain collector that hands on iteration flags and keeps whether it was released.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.FlagSet;

public class DefaultAnalyticsCollector {
    public boolean released;

    public static void p0(AnalyticsListener listener, FlagSet flags) {
        listener.onEvents(flags);
    }

    public static void R(DefaultAnalyticsCollector collector) {
        collector.released = true;
    }
}

// Stand-in for ExoPlayer's obfuscated internal player: holds its analytics collector.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public final class U_2 {
    public final AnalyticsCollector c;

    public U_2(AnalyticsCollector c) {
        this.c = c;
    }
}

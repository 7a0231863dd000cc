// Stand-in for ExoPlayer's MediaSourceList: holds the analytics collector events go to.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public final class MediaSourceList {
    public final AnalyticsCollector h;

    public MediaSourceList(AnalyticsCollector h) {
        this.h = h;
    }
}

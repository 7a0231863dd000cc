// Stand-in for ExoPlayer's AnalyticsCollector: receives DRM and queue events.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

public interface AnalyticsCollector extends DrmSessionEventListener {
    default void updateMediaPeriodQueueInfo(List<?> queue, MediaSource.MediaPeriodId readingPeriodId) {}
}

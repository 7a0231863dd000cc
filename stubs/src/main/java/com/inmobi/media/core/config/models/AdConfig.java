// Stand-in for InMobi's AdConfig: its web asset cache settings.
package com.inmobi.media.core.config.models;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}

// Stand-in for the InMobi SDK's obfuscated web asset cache (bo): keeps the settings it is handed.
package com.inmobi.media;

import android.content.Context;
import com.inmobi.media.core.config.models.AdConfig;

public class bo {
    public Object[] got;
    public static void a(AdConfig.WebAssetCacheConfig config, bo cache, Context context) { cache.got = new Object[] {config, context}; }
}

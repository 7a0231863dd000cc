// Stand-in for media3's CacheKeyFactory: the default key is the request's key, else its URI.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

public interface CacheKeyFactory {
    String buildCacheKey(DataSpec dataSpec);

    static String b(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}

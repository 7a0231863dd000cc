// Stand-in for media3's DataSpec: the URI and optional cache key of a request.
package androidx.media3.datasource;

import android.net.Uri;

public final class DataSpec {
    public Uri uri;
    public String key;
}

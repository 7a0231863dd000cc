// Stand-in for media3's BasePreloadManager: a plain manager that keeps the last preload error and its source.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

public class BasePreloadManager<T> {
    public PreloadException error;
    public MediaSource errorSource;

    public static void c(BasePreloadManager<?> manager, PreloadException error, MediaSource source) {
        manager.error = error;
        manager.errorSource = source;
    }
}

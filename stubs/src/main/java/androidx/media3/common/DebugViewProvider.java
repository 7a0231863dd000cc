// Stand-in for media3's DebugViewProvider: the provider that shows no debug view.
package androidx.media3.common;

import android.view.SurfaceView;

public interface DebugViewProvider {
    SurfaceView getDebugPreviewSurfaceView(int width, int height);

    static SurfaceView a(int width, int height) {
        return null;
    }
}

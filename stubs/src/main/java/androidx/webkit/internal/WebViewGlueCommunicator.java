// Stand-in for androidx.webkit's WebViewGlueCommunicator: the glue layer that starts WebView and runs the callback on the main thread.
package androidx.webkit.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.webkit.WebViewStartUpConfig;

public final class WebViewGlueCommunicator {
    private static final WebViewGlueCommunicator GLUE = new WebViewGlueCommunicator();
    public WebViewStartUpConfig startUpConfig;

    public static WebViewGlueCommunicator c() { return GLUE; }

    public static WebViewGlueCommunicator d() { return GLUE; }

    public void b(WebViewStartUpConfig config, Runnable callback) {
        startUpConfig = config;
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

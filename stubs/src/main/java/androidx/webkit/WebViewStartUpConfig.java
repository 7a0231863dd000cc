// Stand-in for androidx.webkit's WebViewStartUpConfig: whether start-up should also load the default user agent (b).
package androidx.webkit;

public final class WebViewStartUpConfig {
    public boolean b;
}

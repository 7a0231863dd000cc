// Stand-in for androidx.webkit's WebViewFeatureInternal: the start-up feature (o), unsupported unless set.
package androidx.webkit.internal;

public final class WebViewFeatureInternal {
    public static final WebViewFeatureInternal o = new WebViewFeatureInternal();
    public boolean supported;

    public boolean c() { return supported; }
}

// Stand-in for androidx.webkit's WebViewCompat: the lock its start-up reads.
package androidx.webkit;

public final class WebViewCompat {
    public static final Object a = new Object();
}

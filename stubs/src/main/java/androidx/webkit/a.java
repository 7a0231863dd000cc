// Stand-in for androidx.webkit's start-up callback adapter: tells the ads web view callback that start-up finished.
package androidx.webkit;

import com.google.android.gms.internal.ads.H3_2;

public class a implements Runnable {
    private final H3_2 callback;

    public a(H3_2 callback) { this.callback = callback; }

    @Override
    public void run() { callback.a(); }
}

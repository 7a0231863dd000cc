// Stand-in for androidx.webkit's posted start-up completion: tells the ads web view callback on the main thread.
package androidx.webkit;

import com.google.android.gms.internal.ads.H3_2;

public final class b_2 extends a {
    public b_2(H3_2 callback) { super(callback); }
}

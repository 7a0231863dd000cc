// Stand-in for Google Mobile Ads internals: ad cache read result: stream and entry flags.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public class zzbbf {
    public final InputStream a;
    public final boolean b, c, e;
    public final long d;

    public zzbbf(InputStream a, boolean b, boolean c, long d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}

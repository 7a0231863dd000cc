// Stand-in for Google Mobile Ads internals: render request.
package com.google.android.gms.internal.ads;

public class zzcri {
    public final Object a, b, c;

    public zzcri(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

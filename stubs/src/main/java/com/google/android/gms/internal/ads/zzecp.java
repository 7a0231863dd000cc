// Stand-in for Google Mobile Ads internals: attribution record.
package com.google.android.gms.internal.ads;

public class zzecp {
    public final Object a, b, c, d;

    public zzecp(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

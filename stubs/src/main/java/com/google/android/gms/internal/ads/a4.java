// Stand-in for Google Mobile Ads internals: render task; d() gives its result.
package com.google.android.gms.internal.ads;

public class a4 {
    public final Object a, b;

    public a4(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public Object d() {
        return a;
    }
}

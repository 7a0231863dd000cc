// Stand-in for Google Mobile Ads internals: render callback.
package com.google.android.gms.internal.ads;

public class o5 {
    public final Object a, b;

    public o5(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
    }
}

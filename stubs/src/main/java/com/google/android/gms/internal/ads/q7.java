// Stand-in for Google Mobile Ads internals: render listener.
package com.google.android.gms.internal.ads;

public class q7 {
    public final Object a, b;

    public q7(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}

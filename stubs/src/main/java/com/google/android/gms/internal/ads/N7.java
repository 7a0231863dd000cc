// Stand-in for Google Mobile Ads internals: deferred listener notification.
package com.google.android.gms.internal.ads;

public class N7 implements Runnable {
    public final Object a, b;

    public N7(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
    }

    public void run() {
    }
}

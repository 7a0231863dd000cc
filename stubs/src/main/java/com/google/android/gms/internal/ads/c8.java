// Stand-in for Google Mobile Ads internals: deferred audio-sink release notification.
package com.google.android.gms.internal.ads;

public class c8 implements Runnable {
    public final Object a, b;

    public c8(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
    }

    public void run() {
    }
}

// Stand-in for Google Mobile Ads internals: deferred task: stores a record in the store.
package com.google.android.gms.internal.ads;

public class b1 implements Runnable {
    public final Object a, b;

    public b1(Object store, Object record, int kind) {
        a = store;
        b = record;
    }

    public void run() {
        ((zzecn) a).records.add(b);
    }
}

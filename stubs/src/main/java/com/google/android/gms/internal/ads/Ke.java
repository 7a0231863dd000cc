// Stand-in for Google Mobile Ads internals: player: thread check n, renderer messages o, listeners m.
package com.google.android.gms.internal.ads;

public class Ke {
    public zzdr m = new zzdr();
    public Object last;

    public void n() {
    }

    public void o(int track, int type, Object value) {
        last = value;
    }
}

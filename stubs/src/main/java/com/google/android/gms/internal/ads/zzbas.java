// Stand-in for Google Mobile Ads internals: ad cache client: its service, which transaction to use (f) and disconnect (a; it holds no connection here).
package com.google.android.gms.internal.ads;

public class zzbas {
    public final zzbav service;
    public boolean alt;

    public zzbas(zzbav service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }

    public boolean f() {
        return alt;
    }

    public void a() {
    }
}

// Stand-in for Google Mobile Ads internals: service registry for the error logger (zzh) and the clock (zzk).
package com.google.android.gms.ads.internal;

public class zzt {
    private static final zzt INSTANCE = new zzt();

    public static zzt zzh() {
        return INSTANCE;
    }

    public static zzt zzk() {
        return INSTANCE;
    }

    public void d(String tag, Throwable t) {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

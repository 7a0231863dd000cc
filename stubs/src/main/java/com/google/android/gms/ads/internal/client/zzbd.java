// Stand-in for Google Mobile Ads internals: flag registry reading a flag's value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbci;

public class zzbd {
    private static final zzbd INSTANCE = new zzbd();

    public static zzbd zzc() {
        return INSTANCE;
    }

    public Object a(zzbci flag) {
        return flag.c();
    }
}

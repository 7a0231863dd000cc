// Stand-in for Google Mobile Ads internals: ad load tracker: keeps what it is told.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class zzfib {
    public Object adId, extraId;
    public zze error;
    public zzfhr info;
    public int flushes;

    public void e(Object id) {
        adId = id;
    }

    public void g(Object id) {
        extraId = id;
    }

    public void f(zze error) {
        this.error = error;
    }

    public void a(zzfhr info) {
        this.info = info;
    }

    public void h() {
        flushes++;
    }
}

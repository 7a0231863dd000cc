// Stand-in for Google Mobile Ads internals: app open ad result: links g, ids a_4 and f, b() marks it seen.
package com.google.android.gms.internal.ads;

public class zzcqs {
    public zzdtb g;
    public zzfcu a_4 = new zzfcu(), f = new zzfcu();
    public boolean seen;

    public void b() {
        seen = true;
    }
}

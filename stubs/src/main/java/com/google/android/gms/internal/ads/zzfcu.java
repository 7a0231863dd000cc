// Stand-in for Google Mobile Ads internals: ad response: ids b and c, detail l, listener f.
package com.google.android.gms.internal.ads;

public class zzfcu {
    public Object b, c, l;
    public zzcvb f = new zzcvb();
}

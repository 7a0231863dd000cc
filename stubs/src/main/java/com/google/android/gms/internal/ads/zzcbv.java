// Stand-in for Google Mobile Ads internals: ad web view with its visibility listener i.
package com.google.android.gms.internal.ads;

public class zzcbv {
    public zzcar i;
}

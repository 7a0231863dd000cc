// Stand-in for Google Mobile Ads internals: ad web view with its visibility listener s.
package com.google.android.gms.internal.ads;

public class zzcah {
    public zzcar s;
}

// Stand-in for Google Mobile Ads internals: ad listener links: a and c lead on, f and g hold listeners.
package com.google.android.gms.internal.ads;

public class zzdtb {
    public zzdtb a, c;
    public zzcvb f, g;
}

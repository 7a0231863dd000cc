// Stand-in for Google Mobile Ads internals: custom-tab client holding the event reporter.
package com.google.android.gms.internal.ads;

public class zzbdh {
    public zzdsm e;
}

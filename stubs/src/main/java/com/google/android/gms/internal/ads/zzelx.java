// Stand-in for Google Mobile Ads internals: ad load callback: the ad it got and its failures.
package com.google.android.gms.internal.ads;

public class zzelx {
    public Object ad;
    public int failures;

    public void e(Object ad) {
        this.ad = ad;
    }

    public void zza_4() {
        failures++;
    }
}

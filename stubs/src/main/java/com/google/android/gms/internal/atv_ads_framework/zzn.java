// Stand-in for Google TV ads framework: ad event (type g, error f).
package com.google.android.gms.internal.atv_ads_framework;

public class zzn {
    public boolean shown;
    public int g, f;

    public static zzm k() {
        return new zzm();
    }
}

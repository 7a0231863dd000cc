// Stand-in for Google Mobile Ads internals: overlay event listener.
package com.google.android.gms.ads.internal.overlay;

public interface zzq {
    void zzdY(int value);
}

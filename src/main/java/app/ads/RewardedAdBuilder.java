/*
 * Wraps the zzcnu given at construction and returns that same instance from zzh.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcnu;

public final class RewardedAdBuilder {
    public final zzcnu ad;

    public RewardedAdBuilder(zzcnu ad) {
        this.ad = ad;
    }

    public zzcnu zzh() {
        return ad;
    }
}

// Stand-in for Google Mobile Ads internals: ad error with its code zza, cause and detail.
package com.google.android.gms.ads.internal.client;

public class zze {
    public int zza;
    public final Throwable cause;
    public final Object detail;

    public zze(Throwable cause, Object detail) {
        this.cause = cause;
        this.detail = detail;
    }
}

// Stand-in for Google Mobile Ads internals: logging.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static int zza;

    public static void zzb(String message, Throwable t) {
    }
}

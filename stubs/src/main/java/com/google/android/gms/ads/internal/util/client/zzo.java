// Stand-in for Google Mobile Ads internals: logging.
package com.google.android.gms.ads.internal.util.client;

public class zzo {
    public static void zzg(String message, Throwable t) {
    }
}

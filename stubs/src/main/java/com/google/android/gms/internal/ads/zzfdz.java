// Stand-in for Google Mobile Ads internals: error logging.
package com.google.android.gms.internal.ads;

public class zzfdz {
    public static void a(String where, int code, Throwable t) {
    }
}

// Stand-in for Google Mobile Ads internals: log tag.
package com.google.android.gms.internal.ads;

public class zzeo {
    public static final String a = "Ads";
}

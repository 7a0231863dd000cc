// Stand-in for Google Mobile Ads internals: tracker feature flag.
package com.google.android.gms.internal.ads;

public class zzbeb {
    public static final zzbci c = new zzbci();
}

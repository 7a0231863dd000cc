// Stand-in for Google Mobile Ads internals: feature flag with its value.
package com.google.android.gms.internal.ads;

public class zzbci {
    public static final zzbci k6 = new zzbci(), U8 = new zzbci();
    public Object value = Boolean.FALSE;

    public Object c() {
        return value;
    }
}

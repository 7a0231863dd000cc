// Stand-in for Google Mobile Ads internals: error conversion.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class zzfee {
    public static zze b(Throwable t, Object detail) {
        return new zze(t, detail);
    }
}

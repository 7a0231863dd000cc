// Stand-in for Google Mobile Ads internals: app open ad builder.
package com.google.android.gms.internal.ads;

public interface zzcnx extends zzcuy {
    zzcnx c(zzezj config);

    zzcnx d(zzfaf request);

    Object zzh();
}

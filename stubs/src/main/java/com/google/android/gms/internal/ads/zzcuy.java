// Stand-in for Google Mobile Ads internals: ad builder.
package com.google.android.gms.internal.ads;

public interface zzcuy {
    zzcuy a(zzfaf request);

    zzcuy b(zzezj config);
}

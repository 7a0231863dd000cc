// Stand-in for Google Mobile Ads internals: future callback.
package com.google.android.gms.internal.ads;

public interface zzgoq<T> {
    void zza(Throwable t);

    void zzb(T result);
}

// Stand-in for Google Mobile Ads internals: settable future: zzc sets the value, zzd(Throwable) the failure, zzd() reads the value.
package com.google.android.gms.internal.ads;

public class zzbzm {
    public Object value;
    public Throwable failure;

    public void zzc(Object value) {
        this.value = value;
    }

    public void zzd(Throwable failure) {
        this.failure = failure;
    }

    public Object zzd() {
        return value;
    }
}

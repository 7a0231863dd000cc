// Stand-in for Google Mobile Ads internals: ad load record: error, cause, ids and outcome; zzm() gives it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class zzfhr {
    public zze error;
    public Throwable cause;
    public Object adId, extraId;
    public Boolean success;

    public void d(zze error) {
        this.error = error;
    }

    public void c(Throwable cause) {
        this.cause = cause;
    }

    public void h(Object id) {
        adId = id;
    }

    public void zzi(Object id) {
        extraId = id;
    }

    public void zzd(boolean success) {
        this.success = success;
    }

    public zzfhr zzm() {
        return this;
    }
}

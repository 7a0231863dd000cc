// Stand-in for Google Mobile Ads internals: handler wrapper: its looper (zza) and posting (c).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class zzdl {
    public Handler handler;

    public Looper zza() {
        return handler.getLooper();
    }

    public void c(Runnable runnable) {
        handler.post(runnable);
    }
}

// Stand-in for Google Mobile Ads internals: renderer: a leads to the loader whose d starts a render.
package com.google.android.gms.internal.ads;

public class zzejw {
    public zzejw a;

    public a4 d(zzcri request, q7 listener) {
        return new a4(request, listener);
    }
}

// Stand-in for Google Mobile Ads internals: app open ad loader: result e, pending j, listener d, executor b, sink h, builder from c.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzext {
    public zzbzm e = new zzbzm();
    public Object j;
    public zzcvb d = new zzcvb();
    public Executor b = Runnable::run;
    public zzfie h = new zzfie();
    public zzcnx builder;

    public zzcnx c(O7 request) {
        return builder;
    }
}

// Stand-in for Google Mobile Ads internals: rewarded ad loader: result e, listener d, executor b, sink g, builder from b.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzfbw {
    public zzbzm e = new zzbzm();
    public zzcvb d = new zzcvb();
    public Executor b = Runnable::run;
    public zzfie g = new zzfie();
    public Object builder;

    public Object b(V7 request) {
        return builder;
    }
}

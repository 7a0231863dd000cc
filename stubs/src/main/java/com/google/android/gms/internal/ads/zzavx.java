// Stand-in for Google Mobile Ads internals: ad signals helper: context, executor, latest signals, retry future.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class zzavx {
    public Context a;
    public ExecutorService b;
    public zzast h;
    public Future i;
    public boolean l = true;
}

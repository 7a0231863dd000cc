// Stand-in for PAL signals manager: context, executor, latest signals, retry future.
package com.google.android.gms.internal.pal;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class zzdu {
    public Context a;
    public ExecutorService b;
    public zzaf j;
    public Future k;
    public boolean n = true;
}

// Stand-in for Google Mobile Ads internals: audio track release pool: lock e0, executor f0, users g0.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public class zzrc {
    public static final Object e0 = new Object();
    public static ExecutorService f0;
    public static int g0;
}

// Stand-in for Google Mobile Ads internals: HTTP ping settings: executor a, user agent b, timeout c.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public class zzfvk {
    public ExecutorService a;
    public String b;
    public long c;
}

// Stand-in for Google Mobile Ads internals: attribution ping: request a, config b, pinger c, tracker d, info e.
package com.google.android.gms.internal.ads;

public class zzfdp {
    public zzfcj a, b;
    public zzfjv c;
    public zzfjn d;
    public zzfib e;
}

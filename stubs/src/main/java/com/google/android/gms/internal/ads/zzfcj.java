// Stand-in for Google Mobile Ads internals: ad configuration.
package com.google.android.gms.internal.ads;

public class zzfcj {
    public boolean i0;
    public Object x0;
    public String b;
}

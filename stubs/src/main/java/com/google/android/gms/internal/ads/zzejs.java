// Stand-in for Google Mobile Ads internals: render holder with its completion c.
package com.google.android.gms.internal.ads;

public class zzejs {
    public Object c;
}

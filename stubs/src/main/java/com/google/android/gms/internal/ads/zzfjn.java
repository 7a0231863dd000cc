// Stand-in for Google Mobile Ads internals: attribution tracker with its store a.
package com.google.android.gms.internal.ads;

public class zzfjn {
    public zzecn a;
}

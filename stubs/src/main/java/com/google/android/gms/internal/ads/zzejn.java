// Stand-in for Google Mobile Ads internals: render host with its renderer d.
package com.google.android.gms.internal.ads;

public class zzejn {
    public zzejw d;
}

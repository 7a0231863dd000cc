// Stand-in for Google Mobile Ads internals: player state: handlers a and b, listeners c, value d, pending updates f.
package com.google.android.gms.internal.ads;

public class zzda {
    public zzdl a, b;
    public Fe c;
    public Object d;
    public int f;
}

// Stand-in for Google Mobile Ads internals: renderer listener holding the player owner b.
package com.google.android.gms.internal.ads;

public class zzpu {
    public Ee b;
}

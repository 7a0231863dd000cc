// Stand-in for Google Mobile Ads internals: ad cache request holding its client c.
package com.google.android.gms.internal.ads;

public class x1_2 {
    public zzbas c;
}

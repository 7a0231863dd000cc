// Stand-in for Google Mobile Ads internals: player owner: c leads to the player whose state is A.
package com.google.android.gms.internal.ads;

public class Ee {
    public Ee c;
    public zzda A;
}

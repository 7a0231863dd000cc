// Stand-in for Google Mobile Ads internals: player listener set holder.
package com.google.android.gms.internal.ads;

public class Fe {
    public Ke a;
}

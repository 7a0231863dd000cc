// Stand-in for Google Mobile Ads internals: cache read future.
package com.google.android.gms.internal.ads;

public class u1_2 extends zzbzm {
}

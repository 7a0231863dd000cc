// Stand-in for Google Mobile Ads internals: ping result.
package com.google.android.gms.internal.ads;

public class U7 {
    public final int a;

    public U7(int a) {
        this.a = a;
    };
}

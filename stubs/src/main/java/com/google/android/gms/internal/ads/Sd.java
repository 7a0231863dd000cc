// Stand-in for Google Mobile Ads internals: volume listener event.
package com.google.android.gms.internal.ads;

public class Sd {
    public int a;

    public Sd(int a) {
        this.a = a;
    };
}

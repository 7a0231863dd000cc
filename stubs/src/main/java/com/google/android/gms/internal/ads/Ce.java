// Stand-in for Google Mobile Ads internals: volume event.
package com.google.android.gms.internal.ads;

public class Ce {
    public int a;

    public Ce(int a) {
        this.a = a;
    };
}

// Stand-in for Google Mobile Ads internals: state checks.
package com.google.android.gms.internal.ads;

public class zzghc {
    public static void f(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}

// Stand-in for Google Mobile Ads internals: string helper.
package com.google.android.gms.internal.ads;

public class zf {
    public static String i(int value, String prefix) {
        return prefix + value;
    }
}

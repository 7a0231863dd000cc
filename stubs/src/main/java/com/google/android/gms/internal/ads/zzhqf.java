// Stand-in for Google Mobile Ads internals: builder checks.
package com.google.android.gms.internal.ads;

public class zzhqf {
    public static void b(Object value, Class type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}

// Stand-in for Play services Objects: null-safe equality.
package com.google.android.gms.common.internal;

public final class Objects {
    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}

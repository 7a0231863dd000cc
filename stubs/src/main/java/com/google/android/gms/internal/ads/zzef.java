// Stand-in for the Ads SDK's obfuscated parsable byte array: a byte array to read into.
package com.google.android.gms.internal.ads;

public final class zzef {
    public final byte[] a_4;

    public zzef(int limit) {
        a_4 = new byte[limit];
    }
}

// Stand-in for the ads SDK's HPKE encapsulation result: shared secret (a) and encapsulated key (b).
package com.google.android.gms.internal.ads;

public final class sd {
    public final byte[] a, b;

    public sd(byte[] secret, byte[] encapsulated, int kind) {
        a = secret;
        b = encapsulated;
    }
}

// Stand-in for Firebase Auth's HPKE KEM key pair: serialized private (a()) and public (b()) key bytes in a.
package com.google.android.gms.internal.firebase_auth_api;

public final class u0_2 {
    public final byte[] a;
    private final u0_2 pri, pub;

    public u0_2(byte[] bytes) {
        a = bytes;
        pri = pub = null;
    }

    public u0_2(byte[] privateKey, byte[] publicKey) {
        a = null;
        pri = new u0_2(privateKey);
        pub = new u0_2(publicKey);
    }

    public u0_2 a() {
        return pri;
    }

    public u0_2 b() {
        return pub;
    }
}

// Stand-in for Firebase Auth's HKDF: extract (c) and expand (b), as PAL's.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.internal.pal.t_2;
import java.security.GeneralSecurityException;

public class p0_2 extends t_2 {
    public final String d;

    public p0_2(String mac, int unused) {
        super(mac);
        d = mac;
    }

    public byte[] c(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        return g(ikm, salt);
    }

    public byte[] b(int length, byte[] prk, byte[] info) throws GeneralSecurityException {
        return f(length, prk, info);
    }
}

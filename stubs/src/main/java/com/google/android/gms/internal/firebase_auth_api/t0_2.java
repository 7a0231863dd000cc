// Stand-in for Firebase Auth's HPKE KEM decapsulation interface.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface t0_2 {
    byte[] c(byte[] encapsulatedKey, u0_2 keyPair) throws GeneralSecurityException;

    byte[] zzb();
}

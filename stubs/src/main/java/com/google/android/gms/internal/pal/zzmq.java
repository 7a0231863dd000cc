// Stand-in for PAL's HPKE AES-GCM AEAD: seals with Tink's nonce-taking AES-GCM.
package com.google.android.gms.internal.pal;

import com.google.crypto.tink.aead.internal.InsecureNonceAesGcmJce;
import java.security.GeneralSecurityException;

public class zzmq {
    private final InsecureNonceAesGcmJce cipher;

    public zzmq(byte[] key, boolean unused) throws GeneralSecurityException {
        cipher = new InsecureNonceAesGcmJce(key);
    }

    public byte[] a(byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return cipher.encrypt(nonce, plaintext, associatedData);
    }
}

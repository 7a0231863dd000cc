// Stand-in for Firebase Auth's HPKE AES-GCM AEAD, as PAL's.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public class zzdl extends com.google.android.gms.internal.pal.zzmq {
    public zzdl(byte[] key, boolean unused) throws GeneralSecurityException {
        super(key, unused);
    }
}

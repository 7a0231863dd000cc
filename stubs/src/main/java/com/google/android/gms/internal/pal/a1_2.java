// Stand-in for PAL's HPKE KEM encapsulation interface.
package com.google.android.gms.internal.pal;

import java.security.GeneralSecurityException;

public interface a1_2 {
    com.google.android.gms.internal.ads.sd a(byte[] recipientKey) throws GeneralSecurityException;

    byte[] zzb();
}

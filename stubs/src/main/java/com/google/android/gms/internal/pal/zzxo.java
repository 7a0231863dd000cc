// Stand-in for PAL's byte helper: concatenation through Tink.
package com.google.android.gms.internal.pal;

import com.google.crypto.tink.subtle.Bytes;
import java.security.GeneralSecurityException;

public class zzxo {
    public static byte[] c(byte[]... parts) throws GeneralSecurityException {
        return Bytes.concat(parts);
    }
}

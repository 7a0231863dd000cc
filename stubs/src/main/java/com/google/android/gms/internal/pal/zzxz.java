// Stand-in for PAL's JCE engine factory: key-pair generators from Tink's EngineFactory.
package com.google.android.gms.internal.pal;

import com.google.crypto.tink.subtle.EngineFactory;
import java.security.GeneralSecurityException;

public class zzxz {
    public static final zzxz h = new zzxz();

    public Object a(String algorithm) throws GeneralSecurityException {
        return EngineFactory.KEY_PAIR_GENERATOR.getInstance(algorithm);
    }
}

// Stand-in for Firebase Auth's NIST curve helper: private keys, point decoding and ECDH, handed on to Tink.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.crypto.tink.subtle.EllipticCurves.CurveType;
import com.google.crypto.tink.subtle.EllipticCurves.PointFormatType;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class zzpx {
    public static ECPrivateKey g(int curve, byte[] key) throws GeneralSecurityException {
        return EllipticCurves.getEcPrivateKey(CurveType.values()[curve - 1], key);
    }

    public static EllipticCurve i(int curve) throws GeneralSecurityException {
        return com.google.android.gms.internal.pal.zzxx.g(curve).getCurve();
    }

    public static ECPoint h(EllipticCurve curve, int format, byte[] encoded) throws GeneralSecurityException {
        return EllipticCurves.pointDecode(curve, PointFormatType.values()[format - 1], encoded);
    }

    public static byte[] f(ECPrivateKey own, ECPoint peer) throws GeneralSecurityException {
        return EllipticCurves.computeSharedSecret(own, peer);
    }
}

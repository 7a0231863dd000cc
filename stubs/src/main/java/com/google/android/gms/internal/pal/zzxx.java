// Stand-in for PAL's NIST curve helper: curve specs, point encoding and ECDH, handed on to Tink.
package com.google.android.gms.internal.pal;

import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.crypto.tink.subtle.EllipticCurves.CurveType;
import com.google.crypto.tink.subtle.EllipticCurves.PointFormatType;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class zzxx {
    public static ECParameterSpec g(int curve) throws GeneralSecurityException {
        return EllipticCurves.getCurveSpec(CurveType.values()[curve - 1]);
    }

    public static ECPublicKey f(ECParameterSpec spec, byte[] key) throws GeneralSecurityException {
        return EllipticCurves.getEcPublicKey(spec, PointFormatType.UNCOMPRESSED, key);
    }

    public static byte[] d(ECPrivateKey own, ECPublicKey peer) throws GeneralSecurityException {
        return EllipticCurves.computeSharedSecret(own, peer);
    }

    public static byte[] h(EllipticCurve curve, int format, ECPoint point) throws GeneralSecurityException {
        return EllipticCurves.pointEncode(curve, PointFormatType.values()[format - 1], point);
    }
}

// Stand-in for PAL's HKDF (RFC 5869): extract and expand with the JDK's HMAC.
package com.google.android.gms.internal.pal;

import java.security.GeneralSecurityException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class t_2 {
    public final Object c;

    public t_2(String mac) {
        c = mac;
    }

    public byte[] g(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        Mac mac = Mac.getInstance((String) c);
        mac.init(new SecretKeySpec(salt == null || salt.length == 0 ? new byte[mac.getMacLength()] : salt, (String) c));
        return mac.doFinal(ikm);
    }

    public byte[] f(int length, byte[] prk, byte[] info) throws GeneralSecurityException {
        Mac mac = Mac.getInstance((String) c);
        mac.init(new SecretKeySpec(prk, (String) c));
        byte[] out = new byte[length];
        byte[] block = {};
        for (int pos = 0, i = 1; pos < length; pos += block.length, i++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) i);
            block = mac.doFinal();
            System.arraycopy(block, 0, out, pos, Math.min(block.length, length - pos));
        }
        return out;
    }
}

// Stand-in for PAL's HPKE identifiers (RFC 9180): KEM ids for P-256/384/521, AEAD ids for AES-128/256-GCM, labels, big-endian lengths (b).
package com.google.android.gms.internal.pal;

import java.nio.charset.StandardCharsets;

public class zzol {
    public static final byte[] c = {0, 16}, d = {0, 17}, e = {0, 18}, i = {0, 1}, j = {0, 2};
    public static final byte[] m = "KEM".getBytes(StandardCharsets.US_ASCII), o = "HPKE-v1".getBytes(StandardCharsets.US_ASCII);

    public static byte[] b(int length, int value) {
        byte[] out = new byte[length];
        for (int k = 1; k <= length; k++, value >>= 8) {
            out[length - k] = (byte) value;
        }
        return out;
    }
}

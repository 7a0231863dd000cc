/*
 * Tests a key-encapsulation pair from KeyDerivationHelper and an AEAD wrapper, TaggedValue,
 * through round trips. The first test builds a recipient key pair for a curve variant and
 * encapsulates to its public key with the fallback primitive. It then decapsulates with the other
 * primitive and expects both sides to get the same secret, and also checks decapsulation against
 * fixed inputs. The second test checks the two-byte identifiers TaggedValue gives, its rejection
 * of bad key lengths, and that its sealed output opens with the platform AES-GCM cipher.
 */
package ads;

import static org.junit.Assert.*;

import app.codec.KeyDerivationHelper;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.firebase_auth_api.u0_2;
import com.google.android.gms.internal.pal.zzol;
import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.crypto.tink.subtle.EllipticCurves.CurveType;
import com.google.crypto.tink.subtle.EllipticCurves.PointFormatType;
import image.transcode.TaggedValue;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.interfaces.*;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import org.junit.Test;

public class HpkeTest {
    /**
     * Picks the curve by position in CurveType.values(), so variant must be at least 1. The
     * private scalar comes from BigInteger.toByteArray, which may add a leading sign byte, and the
     * public point is encoded uncompressed.
     */
    private static u0_2 recipient(int variant) throws Exception {
        CurveType curve = CurveType.values()[variant - 1];
        KeyPair pair = EllipticCurves.generateKeyPair(curve);
        return new u0_2(((ECPrivateKey) pair.getPrivate()).getS().toByteArray(),
                EllipticCurves.pointEncode(curve, PointFormatType.UNCOMPRESSED, ((ECPublicKey) pair.getPublic()).getW()));
    }

    @Test
    public void encapsulateAndDecapsulateAgree() throws Exception {
        // Variants 1 and 3 are the curves at indices 0 and 2; the length assertion expects a
        // 32-byte secret for 1 and a 64-byte secret for 3.
        for (int variant : new int[] {1, 3}) {
            u0_2 keys = recipient(variant);
            // The fallback primitive's a takes the recipient's encoded public key and returns an
            // sd whose a is the sender's secret and whose b is the value sent to the recipient.
            sd encapsulated = KeyDerivationHelper.createHmacFallbackPrimitive(variant).a(keys.b().a);
            // c combines the encapsulated bytes with the recipient's key pair, so equal output
            // shows both sides derived the same secret.
            byte[] secret = KeyDerivationHelper.createHmacPrimitive(variant).c(encapsulated.b, keys);
            assertEquals(variant == 1 ? 32 : 64, secret.length);
            assertArrayEquals(encapsulated.a, secret);
        }
        // RFC 9180, A.3.1: DHKEM(P-256, HKDF-SHA256) test vector.
        HexFormat hex = HexFormat.of();
        // The same c call with fixed inputs: first the encapsulated point, then a u0_2 of the
        // recipient's private scalar and public point.
        byte[] sharedSecret = KeyDerivationHelper.createHmacPrimitive(1).c(hex.parseHex("04a9279c6b4d77daf88d652e53d5ce15cbad5c5dd70c4c02ab4651b8b5173f8196576f4fbc765716b2d2d629bb0456d5767cf1c0b13e068cba8c8528de2fbcecbd"),
                new u0_2(hex.parseHex("f3ce7fdae57e1a310d87f1ebbde6f328be0a99cdbcadf4d6589cf29de4b8ffd2"), hex.parseHex("04fe8c19ce0905191ebc298a9245792531f26f0cece2460639e8bc39cb7f706a826a779b4cf969b8a0e539c7f62fb3d30ad6aa8f80e30f1d128aafd68a2ce72ea0")));
        assertEquals("c0d4c6b69f584fcc50373fdff939af8c9e2f1525aa4f0e4fb22f4098a510591a", hex.formatHex(sharedSecret));
    }

    @Test
    public void aeadKeyLengthsAndIds() throws Exception {
        // zzb gives the identifier for the key length and second argument: with 8 it must equal
        // the constants zzol.i and zzol.j, and with 7 and 32 bytes it is {0, 2}.
        assertArrayEquals(zzol.i, new TaggedValue(16, 8).zzb());
        assertArrayEquals(zzol.j, new TaggedValue(32, 8).zzb());
        assertArrayEquals(new byte[] {0, 2}, new TaggedValue(32, 7).zzb());
        // Construction accepts only certain key lengths; 24 must fail with this exact message.
        try {
            new TaggedValue(24, 7);
            fail();
        } catch (InvalidAlgorithmParameterException e) {
            assertEquals("Unsupported key length: 24", e.getMessage());
        }
        TaggedValue aead = new TaggedValue(16, 7);
        byte[] key = new byte[16], nonce = new byte[12];
        // a checks the supplied key against the length chosen at construction (16 here) before
        // doing anything else.
        try {
            aead.a(new byte[32], nonce, new byte[1], new byte[0]);
            fail();
        } catch (InvalidAlgorithmParameterException e) {
            assertEquals("Unexpected key length: 32", e.getMessage());
        }
        // a takes key, nonce, plaintext and associated data. Standard AES/GCM with a 128-bit tag
        // decrypts the result, so it is plain ciphertext followed by the tag.
        byte[] sealed = aead.a(key, nonce, "hello".getBytes(), "info".getBytes());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        cipher.updateAAD("info".getBytes());
        assertEquals("hello", new String(cipher.doFinal(sealed)));
    }
}

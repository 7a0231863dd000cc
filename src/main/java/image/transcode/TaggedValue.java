/*
 * Holds one int plus a mode and exposes it through several unrelated interfaces, with mode
 * choosing how each shared method behaves. The int is used as a status code, a thread-name suffix,
 * a cue passed to an event sink, or an AEAD key length in bytes that must be 16 or 32. The
 * key-length constructor checks the length once. a() then requires each key to have exactly that
 * length before building a cipher, and zzb() maps the same length to a stored identifier.
 */
package image.transcode;

import android.os.HandlerThread;

import com.google.android.gms.ads.internal.overlay.zzq;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzdbp;
import com.google.android.gms.internal.ads.zzdm;
import com.google.android.gms.internal.ads.zzght;
import com.google.android.gms.internal.ads.zzme;
import com.google.android.gms.internal.ads.zzmg;
import com.google.android.gms.internal.firebase_auth_api.q0_2;
import com.google.android.gms.internal.firebase_auth_api.zzdl;
import com.google.android.gms.internal.firebase_auth_api.zzff;
import com.google.android.gms.internal.pal.X0_2;
import com.google.android.gms.internal.pal.zzmq;
import com.google.android.gms.internal.pal.zzol;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class TaggedValue implements zzdbp, zzdm, zzght, q0_2, X0_2 {
    public final int mode;
    public final int value;

    public TaggedValue(int value, int mode, boolean flag) {
        this.mode = mode;
        this.value = value;
    }

    /**
     * Both branches return value, so the result does not depend on mode.
     */
    public int zza() {
        switch (mode) {
            case 7 -> {
                return value;
            }
            default -> {
                return value;
            }
        }
    }

    /**
     * Sets mode 3, which makes zza(Object) call c on the sink with the cue.
     */
    public TaggedValue(zzme events, int cue){
        this.mode = 3;
        this.value = cue;
    }

    /**
     * Sets mode 2, which makes zza(Object) call g on the sink with the cue.
     */
    public TaggedValue(zzme events, int cue, long timestamp){
        this.mode = 2;
        this.value = cue;
    }

    public Object zza_7() {
        switch (mode) {
            case 5 -> {
                // Mode 5 names a queueing thread and every other mode an adapter thread, each
                // ending in value; for example, value 2 gives ExoPlayer:MediaCodecAsyncAdapter:2.
                // The thread is created but not started.
                return new HandlerThread("ExoPlayer:MediaCodecQueueingThread:" + value);
            }
            default -> {
                return new HandlerThread("ExoPlayer:MediaCodecAsyncAdapter:" + value);
            }
        }
    }

    /**
     * Sets mode 4, which falls to the default branch of zza(Object) and calls l with screenX.
     */
    public TaggedValue(zzme events, int screenX, zzaz adView, zzaz end) {
        this.mode = 4;
        this.value = screenX;
    }

    /**
     * Both branches apply the same check, so a length other than 16 or 32 throws before value is
     * set. variant becomes the mode, and a mode of 7 later selects the zzdl cipher and zzff
     * identifiers.
     */
    public TaggedValue(int keyLen, int variant) throws InvalidAlgorithmParameterException {
        this.mode = variant;
        switch (variant) {
            case 8: {
                if (!(keyLen == 16 || keyLen == 32)) {
                    throw new InvalidAlgorithmParameterException("Unsupported key length: " + keyLen);
                }
                this.value = keyLen;
                break;
            }
            default: {
                if (!(keyLen == 16 || keyLen == 32)) {
                    throw new InvalidAlgorithmParameterException("Unsupported key length: " + keyLen);
                }
                this.value = keyLen;
            }
        }
    }

    /**
     * The cast follows mode: mode 1 expects a zzq and every other mode a zzmg, so a mismatched
     * sink throws ClassCastException.
     */
    public void zza(Object events) {
        switch (mode) {
            case 1 -> {
                ((zzq)(events)).zzdY(this.value);
            }
            case 2 -> {
                ((zzmg)(events)).g(this.value);
            }
            case 3 -> {
                ((zzmg)(events)).c(this.value);
            }
            default -> {
                ((zzmg)(events)).l(this.value);
            }
        }
    }

    public String toString() {
        switch (mode) {
            case 0 -> {
                // Mode 0 formats with a null locale, so value 3 gives Status: 3; every other mode
                // uses Object's default text.
                return String.format(null, "Status: %d", new Object[]{value});
            }
            default -> {
                return super.toString();
            }
        }
    }

    /**
     * The key must be exactly value bytes long, so a 32-byte key on a 16-byte instance throws. A
     * new cipher is built from the key on each call.
     */
    public byte[] a(byte[] key, byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException {
        switch (mode) {
            case 7: {
                int keyLen = key.length;
                if (keyLen != this.value) {
                    throw new InvalidAlgorithmParameterException("Unexpected key length: " + keyLen);
                }
                zzdl cipher = new zzdl(key, false);
                return cipher.a(nonce, data, associatedData);

            }
            default:
                int keyLen = key.length;
                if (keyLen != this.value) {
                    throw new InvalidAlgorithmParameterException("Unexpected key length: " + keyLen);
                }
                zzmq cipher = new zzmq(key, false);
                return cipher.a(nonce, data, associatedData);
        }
    }

    /**
     * Maps the key length to a fixed identifier array; 16 and 32 are the only lengths accepted,
     * which matches the constructor's check.
     */
    public byte[] zzb() throws GeneralSecurityException {
        switch (mode) {
            case 7 -> {
                int keyLen = this.value;
                switch(keyLen) {
                    case 16:
                        return zzff.i;
                    case 32:
                        return zzff.j;
                    default:
                        throw new GeneralSecurityException("Could not determine HPKE AEAD ID");
                }
            }
            default -> {
                int keyLen = this.value;
                switch(keyLen) {
                    case 16:
                        return zzol.i;
                    case 32:
                        return zzol.j;
                    default:
                        throw new GeneralSecurityException("Could not determine HPKE AEAD ID");
                }
            }
        }
    }
}

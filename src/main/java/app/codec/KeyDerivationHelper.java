/*
 * Multipurpose helper whose behaviour depends on which constructor built it and on the type tag.
 * It can compress bitmaps to bytes, copy streams through a pooled buffer, read variable-length
 * integers from media input, attach click handlers to native views, route a resolved URL, and log
 * a serialized message after a task succeeds. It also derives a shared secret on either the
 * sending or the receiving side, using an HMAC-based extract step with label eae_prk and an expand
 * step with label shared_secret. The delegate field holds the collaborator each role needs and
 * param holds its integer, so most methods cast delegate to one class; an instance built for
 * another role fails with a cast error.
 */
package app.codec;

import check.Checks;

import config.TcpClient;

import holder.ByteArrayHolder;

import pool.BufferPool;
import pool.DefaultBufferPool;

import res.DroppedEventStatsBuilder;

import widget.ClickableView;
import widget.ViewClickHandler;

import android.graphics.Bitmap;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.b1;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzarc;
import com.google.android.gms.internal.ads.zzarg;
import com.google.android.gms.internal.ads.zzecn;
import com.google.android.gms.internal.ads.zzecp;
import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.ads.zzfcj;
import com.google.android.gms.internal.ads.zzfdp;
import com.google.android.gms.internal.ads.zzfib;
import com.google.android.gms.internal.ads.zzfjn;
import com.google.android.gms.internal.ads.zzfjv;
import com.google.android.gms.internal.ads.zzfqc;
import com.google.android.gms.internal.ads.zzfqd;
import com.google.android.gms.internal.ads.zzgoq;
import com.google.android.gms.internal.ads.zzhib;
import com.google.android.gms.internal.firebase_auth_api.p0_2;
import com.google.android.gms.internal.firebase_auth_api.t0_2;
import com.google.android.gms.internal.firebase_auth_api.u0_2;
import com.google.android.gms.internal.firebase_auth_api.zzff;
import com.google.android.gms.internal.firebase_auth_api.zzpp;
import com.google.android.gms.internal.firebase_auth_api.zzpx;
import com.google.android.gms.internal.pal.a1_2;
import com.google.android.gms.internal.pal.t_2;
import com.google.android.gms.internal.pal.zzol;
import com.google.android.gms.internal.pal.zzxo;
import com.google.android.gms.internal.pal.zzxx;
import com.google.android.gms.internal.pal.zzxz;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

import javax.crypto.Mac;

public final class KeyDerivationHelper implements ResourceTranscoder, UIBlock, zzgoq, Continuation, t0_2, a1_2 {
    /**
     * Set once by a constructor. Only zzb() and the single-int constructor branch on it; the other
     * methods rely on the runtime class of delegate.
     */
    public final int type;
    public final Object delegate;
    /**
     * Not final, because both var-long readers add each encoding's byte length to it and so keep a
     * running byte count. In other roles it is the compression quality, the view tag, the stream
     * buffer size, or the variant index that zzb() and the key lookups read.
     */
    public int param;

    public KeyDerivationHelper(Object delegate, int param, int type) {
        this.type = type;
        this.delegate = delegate;
        this.param = param;
    }

    /**
     * Failure callback: the throwable goes to zzt.zzh().d with a fixed tag string and is not
     * rethrown.
     */
    @Override
    public final void zza(Throwable throwable) {
        zzt.zzh().d("BufferingUrlPinger.attributionReportingManager", throwable);
    }

    /**
     * Success callback that treats the result as a URL. When request.i0 is false, the URL goes
     * straight to the handler with x0 and the info object. Otherwise the method builds a record of
     * key, URL, param and the current time and passes it to the store's c method.
     */
    @Override
    public final void zzb(Object result) {
        zzfdp source = (zzfdp) this.delegate;
        String url = (String) result;
        int paramValue = this.param;
        zzfcj request = source.a;
        if (!request.i0) {
            zzfjv handler = source.c;
            zzfib info = source.e;
            handler.b(url, request.x0, info, null);
            return;
        }
        zzfjn tracker = source.d;
        String key = source.b.b;
        // The getClass() call throws a NullPointerException here if tracker is null, before any
        // record is built.
        tracker.getClass();
        zzecp record = new zzecp(key, url, paramValue, zzt.zzk().currentTimeMillis());
        zzecn store = tracker.a;
        store.getClass();
        store.c(new b1(store, record, 17));
    }

    /**
     * Type 1 gets an 8-byte ParsableByteArray and type 3 an 8-byte zzef as scratch for the
     * var-long readers. Eight bytes is the longest encoding they read: a first byte of 0x01 gives
     * seven extra bytes. Every other type becomes a JPEG transcoder at quality 100.
     */
    public KeyDerivationHelper(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.delegate = new ParsableByteArray(8);
                return;
            case 3:
                this.delegate = new zzef(8);
                return;
            default:
                this.delegate = Bitmap.CompressFormat.JPEG;
                this.param = 100;
                return;
        }
    }

    /**
     * Maps param 1, 2 and any other value to the c, d and e constants. Type 6 uses zzff's
     * constants and all other types use zzol's. The chosen bytes form the second half of the suite
     * identifier in a() and c().
     */
    @Override
    public final byte[] zzb() {
        switch (this.type) {
            case 6:
                int kdfIndex = this.param - 1;
                return kdfIndex != 0 ? kdfIndex != 1 ? zzff.e : zzff.d : zzff.c;
            default:
                int palKdfIndex = this.param - 1;
                return palKdfIndex != 0 ? palKdfIndex != 1 ? zzol.e : zzol.d : zzol.c;
        }
    }

    /**
     * Resolves the view whose tag is param and installs a click handler that keeps a reference to
     * this instance.
     */
    @Override
    public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
        ((ClickableView) nativeViewHierarchyManager.resolveView(this.param)).setOnClickListener(new ViewClickHandler(this));
    }

    /**
     * Stream-copy role: type 8, with a fixed chunk size of 16384 bytes taken from the given pool.
     */
    public KeyDerivationHelper(DefaultBufferPool pool) {
        this.type = 8;
        Checks.require(true);
        this.param = 16384;
        this.delegate = pool;
    }

    /**
     * Variant 1 selects HmacSha256 with param 1, variant 2 selects HmacSha384 with param 2, and
     * any other value selects HmacSha512 with param 3. The type is 6 with a p0_2 delegate, which
     * is the combination c() casts to.
     */
    public static KeyDerivationHelper createHmacPrimitive(int variant) {
        int index = variant - 1;
        if (index != 0) {
            if (index != 1) {
                return new KeyDerivationHelper(new p0_2("HmacSha512", 0), 3, 6);
            }
            return new KeyDerivationHelper(new p0_2("HmacSha384", 0), 2, 6);
        }
        return new KeyDerivationHelper(new p0_2("HmacSha256", 0), 1, 6);
    }

    /**
     * Same variant mapping as above, but with a t_2 delegate and type 7, which is what a() casts
     * to.
     */
    public static KeyDerivationHelper createHmacFallbackPrimitive(int variant) {
        int index = variant - 1;
        if (index != 0) {
            if (index != 1) {
                return new KeyDerivationHelper(new t_2("HmacSha512"), 3, 7);
            }
            return new KeyDerivationHelper(new t_2("HmacSha384"), 2, 7);
        }
        return new KeyDerivationHelper(new t_2("HmacSha256"), 1, 7);
    }

    /**
     * Sending side. It generates an ephemeral EC key pair from the parameter spec for param,
     * combines its private key with the recipient's public key to get the raw shared secret, and
     * encodes the ephemeral public point. The returned sd carries the derived secret, the encoded
     * ephemeral key and 12.
     */
    @Override
    public final sd a(byte[] recipientKey) throws GeneralSecurityException {
        int curve = this.param;
        ECParameterSpec spec = zzxx.g(curve);
        KeyPairGenerator keyPairGenerator = (KeyPairGenerator) zzxz.h.a("EC");
        keyPairGenerator.initialize(spec);
        KeyPair ephemeralPair = keyPairGenerator.generateKeyPair();
        ECPublicKey recipientPublic = zzxx.f(zzxx.g(curve), recipientKey);
        byte[] sharedSecret = zzxx.d((ECPrivateKey) ephemeralPair.getPrivate(), recipientPublic);
        byte[] encodedEphemeral = zzxx.h(zzxx.g(curve).getCurve(), 1, ((ECPublicKey) ephemeralPair.getPublic()).getW());
        byte[][] contextParts = new byte[2][];
        contextParts[0] = encodedEphemeral;
        contextParts[1] = recipientKey;
        // Orders the context as the ephemeral key, then the recipient key; c() builds the same
        // order from the encapsulated key and its own public key, and a different order would
        // derive a different secret.
        byte[] kemContext = zzxo.c(contextParts);
        byte[][] suiteParts = new byte[2][];
        byte[] formatBytes = zzb();
        suiteParts[0] = zzol.m;
        suiteParts[1] = formatBytes;
        byte[] suiteId = zzxo.c(suiteParts);
        t_2 hkdf = (t_2) this.delegate;
        // The expand length is the HMAC output size, for example 32 bytes for HmacSha256, so the
        // derived secret is as long as one MAC.
        int macLength = Mac.getInstance((String) hkdf.c).getMacLength();
        // The extract step hashes the labelled suite id and the raw shared secret with a null
        // second argument. The expand step below then uses the length prefix, the label
        // shared_secret and kemContext as its info.
        byte[] prk = hkdf.g(zzxo.c(zzol.o, suiteId, "eae_prk".getBytes(StandardCharsets.UTF_8), sharedSecret), null);
        return new sd(hkdf.f(macLength, prk, zzxo.c(zzol.b(2, macLength), zzol.o, suiteId, "shared_secret".getBytes(StandardCharsets.UTF_8), kemContext)), encodedEphemeral, 12);
    }

    /**
     * Compresses with the format in delegate and the quality in param. It then recycles the input
     * resource, so callers must not touch it afterwards.
     */
    @Override
    public final DroppedEventStatsBuilder transcode(DroppedEventStatsBuilder resource, TcpClient options) {
        Bitmap bitmap = (Bitmap) resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress((Bitmap.CompressFormat) this.delegate, this.param, byteArrayOutputStream);
        resource.recycle();
        return new ByteArrayHolder(byteArrayOutputStream.toByteArray());
    }

    /**
     * Receiving side. It recomputes the raw shared secret from its private key and the
     * encapsulated key, then runs the same labelled extract and expand as a(), using the zzpp and
     * zzff helpers. The key pair's byte arrays are copied before they are handed to those helpers.
     */
    @Override
    public final byte[] c(byte[] encapsulatedKey, u0_2 keyPair) throws GeneralSecurityException {
        int curve = this.param;
        byte[] privateBytes = keyPair.a().a;
        byte[] privateCopy = new byte[privateBytes.length];
        System.arraycopy(privateBytes, 0, privateCopy, 0, privateBytes.length);
        byte[] sharedSecret = zzpx.f(zzpx.g(curve, privateCopy), zzpx.h(zzpx.i(curve), 1, encapsulatedKey));
        byte[][] contextParts = new byte[2][];
        contextParts[0] = encapsulatedKey;
        byte[] publicBytes = keyPair.b().a;
        byte[] publicCopy = new byte[publicBytes.length];
        System.arraycopy(publicBytes, 0, publicCopy, 0, publicBytes.length);
        contextParts[1] = publicCopy;
        byte[] kemContext = zzpp.c(contextParts);
        byte[][] suiteParts = new byte[2][];
        byte[] formatBytes = zzb();
        suiteParts[0] = zzff.m;
        suiteParts[1] = formatBytes;
        byte[] suiteId = zzpp.c(suiteParts);
        p0_2 hkdf = (p0_2) this.delegate;
        int macLength = Mac.getInstance(hkdf.d).getMacLength();
        byte[] prk = hkdf.c(zzpp.c(zzff.o, suiteId, "eae_prk".getBytes(StandardCharsets.UTF_8), sharedSecret), null);
        byte[][] infoParts = new byte[5][];
        infoParts[0] = zzff.b(2, macLength);
        infoParts[1] = zzff.o;
        infoParts[2] = suiteId;
        infoParts[3] = "shared_secret".getBytes(StandardCharsets.UTF_8);
        infoParts[4] = kemContext;
        return hkdf.b(macLength, prk, zzpp.c(infoParts));
    }

    /**
     * Copies in chunks of up to param bytes until read returns -1. The finally block gives the
     * pooled buffer back to the pool even when a read or write throws.
     */
    public final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        BufferPool pool = (DefaultBufferPool) this.delegate;
        int bufferSize = this.param;
        byte[] buffer = (byte[]) pool.get(bufferSize);
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, bufferSize);
                if (read == -1) {
                    return;
                }
                outputStream.write(buffer, 0, read);
            }
        } finally {
            pool.release(buffer);
        }
    }

    // The number of leading zero bits in the first byte gives the count of following bytes.
    public final long readVarLongFromExtractor(ExtractorInput extractorInput) throws IOException {
        // Only peeks, so the input's read position does not move; the caller learns the consumed
        // length through param.
        ParsableByteArray scratch = (ParsableByteArray) this.delegate;
        extractorInput.peekFully(scratch.getData(), 0, 1);
        int firstByte = scratch.getData()[0] & 255;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned as an invalid result
        // and param is left unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Example: first byte 0x41 stops the loop at mask 0x40 with one extra byte, and clearing
        // the marker leaves 0x01. A next byte of 0x23 then gives 0x123, and param grows by 2.
        long value = firstByte & (~mask);
        extractorInput.peekFully(scratch.getData(), 1, extraBytes);
        for (int index = 0; index < extraBytes; index++) {
            value = (scratch.getData()[index + 1] & 255) + (value << 8);
        }
        this.param += extraBytes + 1;
        return value;
    }

    /**
     * Same decoding as the extractor version, but it reads through zzacl.f into the zzef array.
     * index starts at 1 because slot 0 holds the marker byte.
     */
    public final long readVarLongFromStream(zzacl input) {
        zzef scratch = (zzef) this.delegate;
        int index = 1;
        input.f(scratch.a_4, 0, 1, false);
        int firstByte = scratch.a_4[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while (true) {
            int length = extraBytes + 1;
            if ((firstByte & mask) != 0) {
                long value = firstByte & (~mask);
                input.f(scratch.a_4, 1, extraBytes, false);
                while (index < length) {
                    value = (scratch.a_4[index] & 255) + (value << 8);
                    index++;
                }
                this.param += length;
                return value;
            }
            mask >>= 1;
            extraBytes = length;
        }
    }

    /**
     * On success, it builds the message, takes its bytes from i(), creates an event from the
     * task's result and those bytes, sets the event's c to param, and calls a(). A failed task
     * only returns false.
     */
    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            int paramValue = this.param;
            zzhib message = (zzarc) this.delegate;
            zzfqd logger = (zzfqd) task.getResult();
            zzarg built = (zzarg) message.o();
            byte[] payload = built.i();
            logger.getClass();
            zzfqc event = new zzfqc(logger, payload);
            event.c = paramValue;
            event.a();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

/*
 * Plain JVM tests for cache key digests, a long-option digest writer, GIF buffer-to-bytes
 * transcoding with its registry lookup, and a buffer-pooled stream copier. Digests are checked by
 * feeding each key into SHA-256 and comparing with hand-built byte sequences.
 */
package imagecore;

import static org.junit.Assert.*;

import app.cachekey.*;
import app.codec.*;
import app.model.MultiTaskCallback;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import java.io.*;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.*;
import org.junit.Test;
import pool.DefaultBufferPool;
import res.DroppedEventStatsBuilder;

public class ImageCoreTest {
    static MessageDigest sha() throws Exception {
        return MessageDigest.getInstance("SHA-256");
    }

    static byte[] digest(key.CacheKey key) throws Exception {
        MessageDigest md = sha();
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    public void cacheKeyDigests() throws Exception {
        // EmptySignature adds nothing to the digest; ObjectKey adds its object's string as UTF-8.
        assertArrayEquals(sha().digest(), digest(EmptySignature.EMPTY));
        assertArrayEquals(sha().digest("caf\u00e9".getBytes("UTF-8")), digest(new ObjectKey("caf\u00e9")));
        // IntKeyPair writes the key's bytes and then the int as four big-endian bytes, so 258
        // becomes 0, 0, 1, 2.
        byte[] expected = sha().digest(new byte[] {'k', 0, 0, 1, 2});
        IntKeyPair pair = new IntKeyPair(258, new ObjectKey("k"));
        assertArrayEquals(expected, digest(pair));
        assertEquals(pair, new IntKeyPair(258, new ObjectKey("k")));
        assertEquals(pair.hashCode(), new IntKeyPair(258, new ObjectKey("k")).hashCode());
        assertNotEquals(pair, new IntKeyPair(259, new ObjectKey("k")));
        assertNotEquals(pair, new IntKeyPair(258, new ObjectKey("j")));
        // ObjectKey rejects a null object at construction.
        try {
            new ObjectKey(null);
            fail();
        } catch (NullPointerException e) {
        }
    }

    @Test
    public void longOptionDigestWritesKeyThenValueEachTime() throws Exception {
        MultiTaskCallback updater = new MultiTaskCallback(6);
        MessageDigest md = sha();
        // Each update writes the key bytes and then the value as eight big-endian bytes, with
        // nothing carried between calls: 1 is seven zeros and 1, and 258 is six zeros then 1, 2.
        updater.update(new byte[] {7}, 1L, md);
        updater.update(new byte[] {8}, 258L, md);
        assertArrayEquals(sha().digest(new byte[] {7, 0, 0, 0, 0, 0, 0, 0, 1, 8, 0, 0, 0, 0, 0, 0, 1, 2}), md.digest());
    }

    @Test
    public void gifBufferToBytesAndRegistry() throws Exception {
        DroppedEventStatsBuilder gif = holder(ByteBuffer.allocate(1));
        // The default instance returns its input unchanged.
        assertSame(gif, IdentityOrGifTranscoder.DEFAULT_INSTANCE.transcode(gif, null));

        IdentityOrGifTranscoder toBytes = new IdentityOrGifTranscoder(1);
        byte[] whole = "GIF89a".getBytes("US-ASCII");
        // When the buffer wraps a whole array from offset 0, that same array is returned without
        // copying.
        assertSame(whole, toBytes.transcode(holder(ByteBuffer.wrap(whole)), null).get());
        ByteBuffer slice = ByteBuffer.wrap("xGIF89ay".getBytes("US-ASCII"), 1, 6).slice();
        // A slice over part of an array is copied into a new array, and the slice's position is
        // left as it was.
        assertArrayEquals(whole, (byte[]) toBytes.transcode(holder(slice), null).get());
        assertEquals(0, slice.position());
        ByteBuffer direct = ByteBuffer.allocateDirect(6).put(whole);
        direct.flip().position(3);
        // A direct buffer is copied from its start, not from its position, and its position of 3
        // is restored afterwards.
        assertArrayEquals(whole, (byte[]) toBytes.transcode(holder(direct), null).get());
        assertEquals(3, direct.position());

        TranscoderRegistry registry = new TranscoderRegistry(0);
        // When the source type is assignable to the target, the registry returns the target with
        // no entry; with no matching entry the list is empty.
        assertEquals(Collections.singletonList(CharSequence.class), registry.getTranscoders(String.class, CharSequence.class));
        assertTrue(registry.getTranscoders(GifDrawable.class, byte[].class).isEmpty());
        registry.entries.add(new TranscoderRegistryEntry(Object.class, byte[].class, toBytes));
        registry.entries.add(new TranscoderRegistryEntry(Integer.class, byte[].class, toBytes));
        // Entries match when the source is assignable to their type: Object matches GifDrawable,
        // and Integer matches both entries, giving one result per match in order.
        assertEquals(Collections.singletonList(byte[].class), registry.getTranscoders(GifDrawable.class, byte[].class));
        assertEquals(Arrays.asList(byte[].class, byte[].class), registry.getTranscoders(Integer.class, byte[].class));
    }

    static DroppedEventStatsBuilder holder(ByteBuffer buffer) {
        GifDrawable drawable = new GifDrawable(buffer);
        return new DroppedEventStatsBuilder() {
            public Object get() { return drawable; }
            public void recycle() { }
        };
    }

    @Test
    public void pooledCopyStreamReturnsBuffer() throws Exception {
        DefaultBufferPool pool = new DefaultBufferPool();
        // copyStream borrows a buffer from the pool and returns it afterwards, so copying 40000
        // bytes intact leaves exactly one free buffer.
        KeyDerivationHelper copier = new KeyDerivationHelper(pool);
        byte[] data = new byte[40000];
        new java.util.Random(1).nextBytes(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copier.copyStream(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());
        assertEquals(1, pool.free.size());
        byte[] pooled = pool.free.peek();
        OutputStream failing = new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("disk full"); }
        };
        // When the write throws, the IOException propagates, and the same buffer goes back to the
        // pool rather than a second one.
        try {
            copier.copyStream(new ByteArrayInputStream(data), failing);
            fail();
        } catch (IOException e) {
            assertEquals("disk full", e.getMessage());
        }
        assertSame(pooled, pool.free.peek());
        assertEquals(1, pool.free.size());
    }
}

/*
 * Turns a decoded resource into another resource. Kind 0 hands the input back unchanged. Any other
 * kind takes the GIF drawable's byte buffer and returns its bytes in a byte-array holder.
 */
package app.codec;

import arrays.ArraySlice;

import config.TcpClient;

import holder.ByteArrayHolder;

import res.DroppedEventStatsBuilder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

public final class IdentityOrGifTranscoder implements ResourceTranscoder {
    /**
     * Shared pass-through instance: kind 0 makes transcode return its input unchanged.
     */
    public static final IdentityOrGifTranscoder DEFAULT_INSTANCE = new IdentityOrGifTranscoder(0);
    public final int kind;

    public IdentityOrGifTranscoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final DroppedEventStatsBuilder transcode(DroppedEventStatsBuilder resource, TcpClient options) {
        ArraySlice slice;
        byte[] bytes;
        switch (this.kind) {
            case 0:
                return resource;
            default:
                ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer();
                // Only a writable, array-backed buffer exposes its array; otherwise slice stays
                // null and the copy branch below runs.
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
                } else {
                    slice = null;
                }
                // Use the backing array directly only when it holds exactly the buffer's content.
                if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
                    bytes = buffer.array();
                } else {
                    // Copying through a read-only duplicate from position 0 leaves the source
                    // buffer's own position unchanged; for example, limit 500 yields a 500-byte
                    // array.
                    ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
                    byte[] copy = new byte[readOnlyBuffer.limit()];
                    readOnlyBuffer.position(0);
                    readOnlyBuffer.get(copy);
                    bytes = copy;
                }
                return new ByteArrayHolder(bytes);
        }
    }
}

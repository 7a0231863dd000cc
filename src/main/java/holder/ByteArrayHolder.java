/*
 * Holds a byte array behind DroppedEventStatsBuilder. get returns that same array, and recycle
 * leaves it untouched.
 */
package holder;

import res.DroppedEventStatsBuilder;

public final class ByteArrayHolder implements DroppedEventStatsBuilder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    public Object get() {
        return bytes;
    }

    public void recycle() {
    }
}

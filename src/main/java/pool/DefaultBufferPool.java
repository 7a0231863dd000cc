/*
 * Synchronized pool of byte arrays kept in a deque.
 */
package pool;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class DefaultBufferPool implements BufferPool {
    public final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized Object get(int size) {
        // Takes the first free array that is at least size long, which may be larger: with [32, 8]
        // free, get(16) returns the 32. If none fits, a new array is allocated.
        for (Iterator<byte[]> it = free.iterator(); it.hasNext(); ) {
            byte[] array = it.next();
            if (array.length >= size) {
                it.remove();
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void release(Object array) {
        // push puts the array at the front, so it is scanned first on the next get.
        free.push((byte[]) array);
    }
}

/*
 * Wraps a value together with a closed flag. isValid is true only for a handle that is non-null
 * and not yet closed. closeSafely ignores null, and close may be called more than once.
 */
package app.references;

import java.io.Closeable;

public final class RefHandle implements Closeable {
    public final Object value;
    private boolean closed;

    public RefHandle(Object value) {
        this.value = value;
    }

    public static boolean isValid(RefHandle ref) {
        return ref != null && !ref.closed;
    }

    public static void closeSafely(RefHandle ref) {
        if (ref != null) {
            ref.close();
        }
    }

    @Override
    public synchronized void close() {
        closed = true;
    }
}

/*
 * A hash map with arbitrary keys and values, presized to the given capacity.
 */
package app.store;

import java.util.HashMap;

public final class EntryStore extends HashMap<Object, Object> {
    public EntryStore(int initialCapacity) {
        super(initialCapacity);
    }
}

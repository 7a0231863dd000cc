// Stand-in for AsyncStorage's database: keeps its entries and hands out its store.
package com.reactnativecommunity.asyncstorage.next;

import java.util.HashMap;

public final class StorageDb {
    /**
     * Held only in memory, while AsyncStorage's StorageDb persists to SQLite.
     */
    private final HashMap<String, String> entries = new HashMap<>();

    public HashMap<String, String> q() {
        return entries;
    }
}

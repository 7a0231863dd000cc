/*
 * Collects record and event pairs in memory, in call order. runGuarded runs a section while
 * holding this store's monitor, so guarded sections never overlap, and any exception from a
 * section propagates to the caller.
 */
package app.storage;

import android.util.Pair;

import app.events.EventRecord;
import app.events.TransportEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class EventStore {
    public final List<Pair<EventRecord, TransportEvent>> persisted = new ArrayList<>();

    public synchronized <T> T runGuarded(Callable<T> section) throws Exception {
        return section.call();
    }

    /**
     * Does not take the monitor itself; wrap the call in runGuarded when it must not interleave
     * with guarded sections.
     */
    public void persist(EventRecord record, TransportEvent event) {
        persisted.add(Pair.create(record, event));
    }
}

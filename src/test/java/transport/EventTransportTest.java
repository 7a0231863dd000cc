/*
 * Tests event transport. PriorityMapping converts Priority to int and back. MultiDispatcher code 0
 * reads cursor rows into EventRecords, and code 2 encodes an event to bytes. EventScheduler routes
 * a record to a backend found by name in its registry and persists it with the event. Scheduling
 * failures go to the class's static logger as warnings instead of being thrown.
 */
package transport;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.util.Base64;
import app.callbacks.*;
import app.delivery.DeliveryBackend;
import app.event.Priority;
import app.events.*;
import app.messaging.EncodableEvent;
import app.priority.PriorityMapping;
import app.scheduling.EventScheduler;
import app.storage.EventStore;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.logging.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTransportTest {
    @Test
    public void priorityMappingBothWays() {
        // Every priority must survive a round trip through its int value.
        for (Priority p : Priority.values()) {
            assertSame(p, PriorityMapping.getPriority(PriorityMapping.getValue(p)));
        }
        // HIGHEST is 2; 3 maps to no priority, and a null priority is rejected with
        // IllegalStateException.
        assertEquals(2, PriorityMapping.getValue(Priority.HIGHEST));
        try {
            PriorityMapping.getPriority(3);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown Priority for value 3", e.getMessage());
        }
        try {
            PriorityMapping.getValue(null);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Column names match what the reader looks up; each row gives values in that column order.
     */
    static MatrixCursor cursor(Object[]... rows) {
        MatrixCursor c = new MatrixCursor(new String[] {"_id", "backend_name", "priority", "extras"});
        for (Object[] row : rows) c.addRow(row);
        return c;
    }

    @Test
    public void cursorRowsToEventRecords() {
        MultiDispatcher reader = new MultiDispatcher(0);
        // Extras are stored as Base64 text with flags 0 and decoded back to raw bytes by the
        // reader.
        String extras = Base64.encodeToString("hi".getBytes(StandardCharsets.UTF_8), 0);
        List<?> records = (List<?>) reader.apply(cursor(new Object[] {1, "cct", 2, extras}, new Object[] {2, "log", 1, null}));
        assertEquals(2, records.size());
        EventRecord first = (EventRecord) records.get(0);
        assertEquals("cct", first.backendName);
        assertSame(Priority.HIGHEST, first.priority);
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), first.extras);
        // Value 1 maps to VERY_LOW, and a null extras column stays null instead of becoming an
        // empty array.
        assertSame(Priority.VERY_LOW, ((EventRecord) records.get(1)).priority);
        assertNull(((EventRecord) records.get(1)).extras);

        // An empty cursor gives an empty list, not null.
        assertEquals(Collections.emptyList(), reader.apply(cursor()));
        try {
            // The whole call fails on the second row's null backend name, so no partial list is
            // returned.
            reader.apply(cursor(new Object[] {1, "cct", 0, null}, new Object[] {2, null, 0, null}));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Null backendName", e.getMessage());
        }
        try {
            // An unknown priority value fails through the same mapping as getPriority.
            reader.apply(cursor(new Object[] {1, "cct", 7, null}));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void encodesEvent() {
        // The event's JSON text comes back as its UTF-8 bytes.
        assertArrayEquals("{}".getBytes(StandardCharsets.UTF_8), (byte[]) new MultiDispatcher(2).apply(new EncodableEvent("{}")));
    }

    @Test
    public void schedulesToRegisteredBackendAndWarnsOtherwise() {
        List<String> warnings = new ArrayList<>();
        // Collects log messages in order so warnings can be checked. The logger is static, so the
        // handler is removed in finally to keep other tests unaffected.
        Handler handler = new Handler() {
            public void publish(LogRecord r) { warnings.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        EventScheduler.logger.addHandler(handler);
        try {
            EventStore store = new EventStore();
            EventScheduler scheduler = new EventScheduler(store);
            scheduler.backendRegistry.put("cct", new DeliveryBackend(Collections.singletonMap("backend", "cct")));
            // A value that is not a DeliveryBackend drives the error path.
            scheduler.backendRegistry.put("broken", "not a backend");
            TransportEvent event = new TransportEvent("play", Collections.singletonMap("id", "1"));
            EventRecord record = new EventRecord("cct", null, Priority.DEFAULT);
            new SwitchRunnable(scheduler, record, null, event).run();
            assertSame(record, store.persisted.get(0).first);
            // The stored event's metadata merges the backend's entries with the event's own; a
            // TreeMap sorts the keys so the string is stable.
            assertEquals("{backend=cct, id=1}", new TreeMap<>(store.persisted.get(0).second.metadata).toString());
            assertEquals("play", store.persisted.get(0).second.name);

            new SwitchRunnable(scheduler, new EventRecord("nowhere", null, Priority.DEFAULT), null, event).run();
            new SwitchRunnable(scheduler, new EventRecord("broken", null, Priority.DEFAULT), null, event).run();
            // An unregistered name and a broken entry each log one warning and persist nothing.
            assertEquals(1, store.persisted.size());
            assertEquals(2, warnings.size());
            assertEquals("Transport backend 'nowhere' is not registered", warnings.get(0));
            assertTrue(warnings.get(1).startsWith("Error scheduling event "));
        } finally {
            EventScheduler.logger.removeHandler(handler);
        }
    }
}

/*
 * Immutable record naming a backend, with extra bytes and a priority; the byte array is stored as
 * given, not copied.
 */
package app.events;

import app.event.Priority;

public final class EventRecord {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public EventRecord(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}

/*
 * Pairs an arbitrary payload with a Priority as an immutable value: equals compares both fields,
 * hashCode mixes both hashes, and toString reports both.
 */
package app.event;

public final class PrioritizedEvent {
    public final Object payload;
    public final Priority priority;

    public PrioritizedEvent(Object payload, Priority priority) {
        // Payload must be non-null because equals and hashCode call its methods directly.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrioritizedEvent)) {
            return false;
        }
        PrioritizedEvent event = (PrioritizedEvent) obj;
        if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1000003 * 1000003 overflows int and wraps to a fixed constant, which is XORed with the
        // payload hash and multiplied again before the priority hash is mixed in.
        int hashCode = (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
        return this.priority.hashCode() ^ hashCode;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}

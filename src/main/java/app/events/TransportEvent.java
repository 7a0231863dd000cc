/*
 * Immutable event name with metadata. withMetadata returns a new event whose map is a copy of the
 * old one with the extra entries put over it, leaving the original untouched.
 */
package app.events;

import java.util.HashMap;
import java.util.Map;

public final class TransportEvent {
    public final String name;
    public final Map<String, String> metadata;

    public TransportEvent(String name, Map<String, String> metadata) {
        this.name = name;
        this.metadata = metadata;
    }

    public TransportEvent withMetadata(Map<String, String> extra) {
        Map<String, String> merged = new HashMap<>(metadata);
        // Runs after the copy, so extra overwrites keys already present.
        merged.putAll(extra);
        return new TransportEvent(name, merged);
    }
}

/*
 * Holds fixed metadata and decorates events by returning a copy with that metadata merged in, its
 * entries winning on shared keys.
 */
package app.delivery;

import app.events.TransportEvent;

import java.util.Map;

public class DeliveryBackend {
    public final Map<String, String> metadata;

    public DeliveryBackend(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public TransportEvent decorate(TransportEvent event) {
        return event.withMetadata(metadata);
    }
}

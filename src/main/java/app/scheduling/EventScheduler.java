/*
 * Holds a logger, a mutable map of backends keyed by string, and the event store it uses as its
 * guard. The store is fixed at construction.
 */
package app.scheduling;

import app.storage.EventStore;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    public final Map<String, Object> backendRegistry = new HashMap<>();
    public final EventStore guard;

    public EventScheduler(EventStore guard) {
        this.guard = guard;
    }
}

// Stand-in for androidx.lifecycle's LifecycleRegistry: keeps the events it was handed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    public final List<Event> events = new ArrayList<>();

    /**
     * Only records the event; the library also moves its state and notifies its observers.
     */
    public void handleLifecycleEvent(Event event) { events.add(event); }
}

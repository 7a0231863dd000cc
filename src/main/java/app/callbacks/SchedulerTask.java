/*
 * Callable that, when called, persists one event record with its transport event through the
 * scheduler's guard and returns null; the kind argument is not kept. It carries everything it
 * needs, so it can be handed to an executor and run later.
 */
package app.callbacks;

import app.events.EventRecord;
import app.events.TransportEvent;
import app.scheduling.EventScheduler;

import java.util.concurrent.Callable;

public final class SchedulerTask implements Callable<Object> {
    public final EventScheduler scheduler;
    public final EventRecord record;
    public final TransportEvent event;

    public SchedulerTask(EventScheduler scheduler, EventRecord record, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.record = record;
        this.event = event;
    }

    @Override
    public Object call() {
        scheduler.guard.persist(record, event);
        return null;
    }
}

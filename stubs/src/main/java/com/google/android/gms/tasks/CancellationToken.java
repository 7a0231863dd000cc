// Stand-in for Play services CancellationToken: tells tasks made with it that cancellation was asked for.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play services' abstract class, this lacks a public onCanceledRequested.
 */
public class CancellationToken {
    private final List<Runnable> actions = new ArrayList<>();
    private boolean requested;

    public synchronized boolean isCancellationRequested() { return requested; }

    synchronized void onCancel(Runnable r) {
        if (requested) r.run();
        else actions.add(r);
    }

    synchronized void request() {
        if (requested) return;
        requested = true;
        for (Runnable r : actions) r.run();
    }
}

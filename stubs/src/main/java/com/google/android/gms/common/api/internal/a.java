// Stand-in for Play services' API client connection state: its lock and a step that must run under it.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.ReentrantLock;

public final class a {
    public final ReentrantLock o = new ReentrantLock();
    public boolean stepLocked;

    public static void n(a state) {
        state.stepLocked = state.o.isHeldByCurrentThread();
    }
}

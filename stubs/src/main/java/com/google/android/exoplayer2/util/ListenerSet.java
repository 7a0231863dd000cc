// Stand-in for ExoPlayer's ListenerSet: an event run on every held listener.
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }

    public static final class ListenerHolder<T> {
        public T listener;
    }

    public static void a(CopyOnWriteArraySet<ListenerHolder<?>> holders, int eventFlag, Event<?> event) {
        // Ignores eventFlag, where ExoPlayer's holder records the flag for the listener's
        // onEvents.
        for (ListenerHolder holder : holders) ((Event) event).invoke(holder.listener);
    }
}

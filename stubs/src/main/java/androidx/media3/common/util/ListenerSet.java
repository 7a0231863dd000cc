// Stand-in for media3's ListenerSet: an event run on every held listener.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }

    public static final class ListenerHolder<T> {
        public T listener;
    }

    public static void a(CopyOnWriteArraySet<ListenerHolder<?>> holders, int eventFlag, Event<?> event) {
        // Ignores eventFlag and holder release; the library skips released holders and records the
        // flag.
        for (ListenerHolder holder : holders) ((Event) event).invoke(holder.listener);
    }
}

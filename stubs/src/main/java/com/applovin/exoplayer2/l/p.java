// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a listener set (l.p): hands an event to each listener.
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

public class p {
    public interface a<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }

    public static void b(CopyOnWriteArraySet<a<?>> listeners, int eventFlag, a<?> event) {
        for (a<?> listener : listeners) ((a<Object>) event).invoke(listener);
    }
}

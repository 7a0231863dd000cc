// Stand-in for Google Mobile Ads internals: listener set: queues events (c) and flushes them (d).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzdr {
    public final List<Object> queued = new ArrayList<>();
    public int flushes;

    public void c(int event, Object value) {
        queued.add(value);
    }

    public void d() {
        flushes++;
    }
}

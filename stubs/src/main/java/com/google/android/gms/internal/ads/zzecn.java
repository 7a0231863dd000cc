// Stand-in for Google Mobile Ads internals: attribution store: runs its tasks (c), keeps the records.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzecn {
    public final List<Object> records = new ArrayList<>();

    public void c(Runnable task) {
        task.run();
    }
}

// Stand-in for PAL signals collector: queues the signals the device has (empty ones unless set) on d.
package com.google.android.gms.internal.pal;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class l0_2 {
    public static zzaf signals;
    public final BlockingQueue<zzaf> d = new LinkedBlockingQueue<>();

    public l0_2(Context context, String packageName, String version) {
        d.offer(signals == null ? a() : signals);
    }

    public static zzaf a() {
        return new zzaf();
    }
}

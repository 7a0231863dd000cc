// Stand-in for Google Mobile Ads internals: deferred task: 18 ends a pending state update, 3 completes the release task source.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskCompletionSource;

public class Cc implements Runnable {
    public final Object a, b;
    public final int kind;

    public Cc(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    public void run() {
        if (kind == 3) {
            ((TaskCompletionSource) b).trySetResult(null);
        } else {
            ((zzda) a).f--;
        }
    }
}

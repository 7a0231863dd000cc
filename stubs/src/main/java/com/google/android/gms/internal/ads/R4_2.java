// Stand-in for Google Mobile Ads internals: deferred task: 24 disconnects a connection, otherwise tells an ad listener its metadata changed.
package com.google.android.gms.internal.ads;

import java.net.HttpURLConnection;

public class R4_2 implements Runnable {
    public final Object a;
    public final int kind;

    public R4_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    public void run() {
        if (kind == 24) {
            ((HttpURLConnection) a).disconnect();
        } else {
            ((zzcvb) a).onAdMetadataChanged();
        }
    }
}

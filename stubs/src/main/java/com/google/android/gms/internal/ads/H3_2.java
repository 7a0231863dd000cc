// Stand-in for Google Mobile Ads internals: web view start-up callback.
package com.google.android.gms.internal.ads;

public class H3_2 {
    public boolean started;

    public void a() { started = true; }
}

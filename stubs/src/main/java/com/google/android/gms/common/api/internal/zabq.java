// Stand-in for Play services' API connection manager: records its resume and the suspension cause.
package com.google.android.gms.common.api.internal;

public final class zabq {
    public boolean resumed;
    public int suspendedCause = -1;

    public void e() {
        resumed = true;
    }

    public void f(int cause) {
        suspendedCause = cause;
    }
}

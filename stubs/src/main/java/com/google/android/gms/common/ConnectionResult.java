// Stand-in for Play services ConnectionResult: keeps the connection error code.
package com.google.android.gms.common;

public final class ConnectionResult {
    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }
}

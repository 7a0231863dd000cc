// Stand-in for Play services' sign-in connection helper: its listener keeps the failure it is given.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class zact {
    public final Failures i = new Failures();

    public static final class Failures {
        public ConnectionResult last;

        public void b(ConnectionResult result) {
            last = result;
        }
    }
}

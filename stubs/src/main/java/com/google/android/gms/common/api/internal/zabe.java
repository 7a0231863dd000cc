// Stand-in for Play services' API client implementation: records that it was disconnected.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

public final class zabe extends GoogleApiClient {
    public boolean disconnected;

    public void b() {
        disconnected = true;
    }
}

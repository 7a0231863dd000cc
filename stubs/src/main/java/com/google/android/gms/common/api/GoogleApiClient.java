// Stand-in for Play services GoogleApiClient: runs enqueued calls, which settle themselves.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class GoogleApiClient {
    public <T extends BasePendingResult> T c(T call) {
        return call;
    }
}

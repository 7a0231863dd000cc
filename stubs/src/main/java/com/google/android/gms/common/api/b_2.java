// Stand-in for Play services' pending result that is given its result directly.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class b_2 extends BasePendingResult {
    public b_2(GoogleApiClient client) {
        super(client);
    }
}

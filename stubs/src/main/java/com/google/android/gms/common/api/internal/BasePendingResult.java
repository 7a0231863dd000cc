// Stand-in for Play services BasePendingResult: keeps its result and tells status listeners once it is set.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.e;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult<R extends Result> {
    private final List<e> listeners = new ArrayList<>();
    public R result;

    public BasePendingResult(GoogleApiClient client) {
    }

    /**
     * A second result here overwrites the first and notifies the same listeners again, whereas
     * Play services' BasePendingResult throws IllegalStateException once a result is set.
     */
    public void h(R result) {
        this.result = result;
        for (e listener : listeners) {
            listener.a(result.getStatus());
        }
    }

    public void c(e listener) {
        if (result == null) {
            listeners.add(listener);
        } else {
            listener.a(result.getStatus());
        }
    }
}

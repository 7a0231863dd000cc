// Stand-in for Play services OptionalPendingResultImpl: wraps a pending result.
package com.google.android.gms.common.api.internal;

public final class OptionalPendingResultImpl<R extends com.google.android.gms.common.api.Result> {
    public final BasePendingResult<R> a;

    public OptionalPendingResultImpl(BasePendingResult<R> a) {
        this.a = a;
    }
}

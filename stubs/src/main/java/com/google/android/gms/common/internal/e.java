// Stand-in for Play services' status listener that completes a task from a pending result, converting the result.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class e {
    private final OptionalPendingResultImpl<?> result;
    private final TaskCompletionSource source;
    private final PendingResultUtil.ResultConverter converter;

    public e(OptionalPendingResultImpl<?> result, TaskCompletionSource source, PendingResultUtil.ResultConverter converter) {
        this.result = result;
        this.source = source;
        this.converter = converter;
    }

    public void a(Status status) {
        if (status.w()) {
            source.setResult(converter.a(result.a.result));
        } else {
            source.setException(new ApiException(status));
        }
    }
}

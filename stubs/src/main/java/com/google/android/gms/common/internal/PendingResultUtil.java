// Stand-in for Play services PendingResultUtil: the converter from a result to a task's value.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public final class PendingResultUtil {
    public interface ResultConverter {
        Object a(Result result);
    }
}

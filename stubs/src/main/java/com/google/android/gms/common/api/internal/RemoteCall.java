// Stand-in for Play services RemoteCall: work run against a connected client, settling a task.
package com.google.android.gms.common.api.internal;

public interface RemoteCall<A, B> {
    /**
     * Declares no RemoteException, unlike the Play services accept, which may throw it.
     */
    void accept(A client, B source);
}

// Stand-in for Play services GoogleSignInResult: the signed-in account (or none) with the sign-in status.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult implements Result {
    public final GoogleSignInAccount d;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.d = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}

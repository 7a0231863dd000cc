// Stand-in for Play services GoogleSignInAccount: keeps the account e-mail and its token expiry (seconds).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public final String c;
    public final long j;

    public GoogleSignInAccount(String email, long expirySeconds) {
        this.c = email;
        this.j = expirySeconds;
    }
}

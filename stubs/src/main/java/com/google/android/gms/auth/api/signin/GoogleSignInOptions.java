// Stand-in for Play services GoogleSignInOptions: keeps the account, scopes, offline and ID-token settings.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import java.util.List;

public final class GoogleSignInOptions {
    public final Account e;
    public final boolean f;
    public final boolean g;
    public final String i;
    private final List<String> scopes;

    /**
     * Public constructor here; Play services apps build options with GoogleSignInOptions.Builder
     * instead.
     */
    public GoogleSignInOptions(Account account, List<String> scopes, boolean offlineAccess, boolean forceCodeForRefreshToken, String serverClientId) {
        this.e = account;
        this.scopes = scopes;
        this.f = offlineAccess;
        this.g = forceCodeForRefreshToken;
        this.i = serverClientId;
    }

    public List<String> w() {
        return scopes;
    }
}

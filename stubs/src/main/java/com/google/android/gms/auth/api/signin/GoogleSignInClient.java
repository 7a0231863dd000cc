// Stand-in for Play services GoogleSignInClient: keeps its context, options, API client and sign-in mode.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;

import app.signin.GoogleSignInResultConverter;

public class GoogleSignInClient extends GoogleApi {
    public static final GoogleSignInResultConverter a = new GoogleSignInResultConverter();
    private final GoogleSignInOptions options;
    private final GoogleApiClient apiClient;
    private final int mode;

    public GoogleSignInClient(Context context, GoogleSignInOptions options, GoogleApiClient apiClient, int mode) {
        super(context);
        this.options = options;
        this.apiClient = apiClient;
        this.mode = mode;
    }

    public GoogleApiClient asGoogleApiClient() {
        return apiClient;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public int e() {
        return mode;
    }
}

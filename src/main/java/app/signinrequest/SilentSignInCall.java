/*
 * A pending sign-in result built around a result that has no account and a "Sign in required"
 * status. Only the client is passed on to the base class; the context and options arguments are
 * not kept.
 */
package app.signinrequest;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SilentSignInCall extends BasePendingResult<GoogleSignInResult> {
    public SilentSignInCall(GoogleApiClient client, Context context, GoogleSignInOptions options) {
        super(client);
        h(new GoogleSignInResult(null, new Status(4, "Sign in required", null, null)));
    }
}

/*
 * Converter for PendingResultUtil that returns field d of a GoogleSignInResult.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class GoogleSignInResultConverter implements PendingResultUtil.ResultConverter {
    @Override // com.google.android.gms.common.internal.PendingResultUtil.ResultConverter
    public final Object a(Result result) {
        // Any Result that is not a GoogleSignInResult throws ClassCastException here.
        return ((GoogleSignInResult) result).d;
    }
}

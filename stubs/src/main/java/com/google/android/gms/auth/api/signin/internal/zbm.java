// Stand-in for Play services' sign-in logger holder.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.logging.Logger;

public final class zbm {
    public static final Logger a = new Logger("GoogleSignInCommon");
}

// Stand-in for Play services' sign-in store: keeps the saved account and the options it was signed in with.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zbn {
    private static zbn store;
    public GoogleSignInAccount b;
    public GoogleSignInOptions c;

    public static synchronized zbn a(Context context) {
        if (store == null) {
            store = new zbn();
        }
        return store;
    }
}

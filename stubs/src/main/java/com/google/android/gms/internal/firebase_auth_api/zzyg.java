// Stand-in for Firebase Auth internals: account update callback.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzyg {
    void zza(String error);

    void i(zzxn result);
}

// Stand-in for Firebase Auth internals: update result callback; keeps the token and user.
package com.google.android.gms.internal.firebase_auth_api;

public class zzxa {
    public zzzy token;
    public zzzr user;

    public void d(zzzy token, zzzr user) {
        this.token = token;
        this.user = user;
    }
}

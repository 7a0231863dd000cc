// Stand-in for Firebase Auth internals: token: refresh token a, access token b, expiry c, type f.
package com.google.android.gms.internal.firebase_auth_api;

public class zzzy {
    public final String a, b, f;
    public final Long c;

    public zzzy(String a, String b, Long c, String f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.f = f;
    }
}

// Stand-in for Firebase Auth internals: account: email e, name d, photo h, password hash f, settings i.
package com.google.android.gms.internal.firebase_auth_api;

public class zzaao {
    public String d, e, f, h;
    public zzaaw i = new zzaaw();
}

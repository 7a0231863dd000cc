// Stand-in for Firebase Auth internals: user record: email d, name f, photo g, providers h, password i.
package com.google.android.gms.internal.firebase_auth_api;

public class zzzr {
    public String d, f, g, i;
    public zzaag h;
}

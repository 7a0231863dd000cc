// Stand-in for Firebase Auth internals: account update response: provider infos d, tokens e and f, expiry g.
package com.google.android.gms.internal.firebase_auth_api;

public class zzaap extends zzxn {
    public zzaag d;
    public String e, f;
    public Long g;
}

// Stand-in for Firebase Auth's HPKE identifiers, the same as PAL's.
package com.google.android.gms.internal.firebase_auth_api;

public class zzff extends com.google.android.gms.internal.pal.zzol {
}

// Stand-in for Firebase Auth's byte helper: concatenation, as PAL's.
package com.google.android.gms.internal.firebase_auth_api;

public class zzpp extends com.google.android.gms.internal.pal.zzxo {
}

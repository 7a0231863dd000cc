// Stand-in for Firebase Auth's HPKE AEAD interface (marker).
package com.google.android.gms.internal.firebase_auth_api;

public interface q0_2 {
}

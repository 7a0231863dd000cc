// Stand-in for Firebase Auth internals: service response.
package com.google.android.gms.internal.firebase_auth_api;

public class zzxn {
}

// Stand-in for Firebase Auth internals: account settings: names of fields to clear.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public class zzaaw {
    public final List<String> d = new ArrayList<>();
}

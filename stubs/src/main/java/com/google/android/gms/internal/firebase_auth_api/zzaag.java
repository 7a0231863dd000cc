// Stand-in for Firebase Auth internals: provider info list c.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public class zzaag {
    public final List<Object> c = new ArrayList<>();
}

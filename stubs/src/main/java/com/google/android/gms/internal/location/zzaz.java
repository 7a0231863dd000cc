// Stand-in for Play services' location service client: keeps the last location and the registered update requests.
package com.google.android.gms.internal.location;

import android.location.Location;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.HashMap;

public final class zzaz {
    public final Registrations e = new Registrations();
    public Location last;

    public Location g(String attributionTag) {
        return last;
    }

    public static final class Registrations {
        public final HashMap<ListenerHolder, zzba> requests = new HashMap<>();

        public void b(zzba request, ListenerHolder holder, ResultCallback callback) {
            requests.put(holder, request);
            callback.onResult(Status.g);
        }
    }
}

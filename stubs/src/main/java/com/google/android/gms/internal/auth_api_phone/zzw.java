// Stand-in for Play services' SMS retriever client: keeps the context and looper it was built on.
package com.google.android.gms.internal.auth_api_phone;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class zzw implements Api.Client {
    public final Context context;
    public final Looper looper;

    public zzw(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
    }
}

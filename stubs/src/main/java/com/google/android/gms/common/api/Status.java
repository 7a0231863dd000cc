// Stand-in for Play services Status: a status code (0 or below is success) and its message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class Status implements Result {
    public static final Status g = new Status(0, null, null, null);
    public final int b;
    public final String c;

    /**
     * The resolution intent and connection result are dropped here, while Play services' Status
     * keeps them for hasResolution and getResolution.
     */
    public Status(int code, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.b = code;
        this.c = message;
    }

    public boolean w() {
        return b <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}

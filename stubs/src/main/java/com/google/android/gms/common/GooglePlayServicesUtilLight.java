// Stand-in for Play services GooglePlayServicesUtilLight: whether the update notification was already cancelled in this process.
package com.google.android.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GooglePlayServicesUtilLight {
    public static final AtomicBoolean a = new AtomicBoolean();
}

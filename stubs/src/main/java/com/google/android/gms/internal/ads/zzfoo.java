// Stand-in for Google Mobile Ads internals: signals collector; returns the signals the device has (none unless set).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzfoo {
    public static zzast signals;

    public static zzast a(Context context, String packageName, String version) {
        return signals;
    }
}

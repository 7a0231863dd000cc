// Stand-in for Google TV ads framework: event manager; keeps the events logged.
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class zzf {
    private static final zzf INSTANCE = new zzf();
    public final List<zzn> events = new ArrayList<>();

    public static zzf a(Context context) {
        return INSTANCE;
    }

    public void b(zzn event) {
        events.add(event);
    }
}

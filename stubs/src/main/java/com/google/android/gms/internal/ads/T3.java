// Stand-in for Google Mobile Ads internals: app open ad built from its parts.
package com.google.android.gms.internal.ads;

public class T3 extends zzcnu {
    public final Object[] parts;

    public T3(R3_2 component, zzdtb dependencies, zzdbs signals, zzcvb listener, zzeht extra, zzfaf request, zzezj config) {
        parts = new Object[] {component, dependencies, signals, listener, extra, request, config};
    }
}

// Stand-in for Google Mobile Ads internals: loaded ad: its response (zza) and its listener (zze).
package com.google.android.gms.internal.ads;

public class zzcnu {
    public final zzfcu response = new zzfcu();
    public final zzcvb listener = new zzcvb();

    public zzfcu zza() {
        return response;
    }

    public zzcvb zze() {
        return listener;
    }
}

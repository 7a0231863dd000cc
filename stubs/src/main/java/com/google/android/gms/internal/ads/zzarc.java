// Stand-in for Google Mobile Ads internals: event message builder.
package com.google.android.gms.internal.ads;

public class zzarc implements zzhib {
    public byte[] payload;

    public Object o() {
        return new zzarg(payload);
    }
}

// Stand-in for Google Mobile Ads internals: built event message; i() serializes it.
package com.google.android.gms.internal.ads;

public class zzarg {
    private final byte[] payload;

    public zzarg(byte[] payload) {
        this.payload = payload;
    }

    public byte[] i() {
        return payload;
    }
}

// Stand-in for Google Mobile Ads internals: ad attestation signals; complete once d0, A0, D are set, x0 is not all zeros and E is not -2.
package com.google.android.gms.internal.ads;

public class zzast {
    public boolean hasToken, hasInfo, valid;
    public String id = "0".repeat(64);
    public long expiry = -2L;

    public boolean d0() {
        return hasToken;
    }

    public String x0() {
        return id;
    }

    public boolean A0() {
        return hasInfo;
    }

    public zzast B0() {
        return this;
    }

    public boolean D() {
        return valid;
    }

    public long E() {
        return expiry;
    }
}

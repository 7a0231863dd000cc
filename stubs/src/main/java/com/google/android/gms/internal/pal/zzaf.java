// Stand-in for PAL signals; complete once Z, a0, u are set, k0 is not all zeros and r is not -2.
package com.google.android.gms.internal.pal;

public class zzaf {
    public boolean hasToken, hasInfo, valid;
    public String id = "0".repeat(64);
    public long expiry = -2L;

    public boolean Z() {
        return hasToken;
    }

    public String k0() {
        return id;
    }

    public boolean a0() {
        return hasInfo;
    }

    public zzaf j0() {
        return this;
    }

    public boolean u() {
        return valid;
    }

    public long r() {
        return expiry;
    }
}

// Stand-in for UMP consent SDK internals: value provider.
package com.google.android.gms.internal.consent_sdk;

public interface zzdr {
    Object zza();
}

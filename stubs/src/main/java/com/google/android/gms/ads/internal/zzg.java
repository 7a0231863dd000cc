// Stand-in for Google Mobile Ads internals: ad click and impression callbacks.
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzg {
    void zza(View view);

    void zzb();

    void zzc();
}

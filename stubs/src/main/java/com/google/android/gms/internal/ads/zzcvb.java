// Stand-in for Google Mobile Ads internals: ad listener: keeps the error it was given and counts its calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class zzcvb {
    public zze error;
    public int metadataChanges, closes;

    public void g(zze error) {
        this.error = error;
    }

    public void onAdMetadataChanged() {
        metadataChanges++;
    }

    public void zzo() {
        closes++;
    }
}

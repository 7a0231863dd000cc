// Stand-in for Google Mobile Ads internals: web view visibility listener.
package com.google.android.gms.internal.ads;

public interface zzcar {
    void onWindowVisibilityChanged(int visibility);
}

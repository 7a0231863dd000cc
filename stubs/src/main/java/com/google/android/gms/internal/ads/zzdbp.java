// Stand-in for Google Mobile Ads internals: callback interface (marker).
package com.google.android.gms.internal.ads;

public interface zzdbp {
}

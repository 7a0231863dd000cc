// Stand-in for Google Mobile Ads internals: rewarded ad result.
package com.google.android.gms.internal.ads;

public class zzdom extends zzcqs {
}

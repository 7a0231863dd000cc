// Stand-in for Google Mobile Ads internals: rewarded ad.
package com.google.android.gms.internal.ads;

public class e4 extends zzcnu implements zzdor {
}

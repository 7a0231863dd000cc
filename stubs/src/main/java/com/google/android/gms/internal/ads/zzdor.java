// Stand-in for Google Mobile Ads internals: rewarded ad.
package com.google.android.gms.internal.ads;

public interface zzdor {
}

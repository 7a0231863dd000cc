// Stand-in for Google Mobile Ads internals: ad view.
package com.google.android.gms.internal.ads;

public class zzaz {
}

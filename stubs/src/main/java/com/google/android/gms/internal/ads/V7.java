// Stand-in for Google Mobile Ads internals: ad builder part.
package com.google.android.gms.internal.ads;

public class V7 {
}

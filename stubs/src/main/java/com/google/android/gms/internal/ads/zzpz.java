// Stand-in for Google Mobile Ads internals: audio sink listener.
package com.google.android.gms.internal.ads;

public class zzpz {
}

// Stand-in for Google Mobile Ads internals: audio sink config.
package com.google.android.gms.internal.ads;

public class zzpw {
}

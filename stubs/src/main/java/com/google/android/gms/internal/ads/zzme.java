// Stand-in for Google Mobile Ads internals: media events.
package com.google.android.gms.internal.ads;

public class zzme {
}

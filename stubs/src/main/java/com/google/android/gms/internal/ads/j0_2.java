// Stand-in for Google Mobile Ads internals: transfer result with its failure f.
package com.google.android.gms.internal.ads;

public class j0_2 {
    public Exception f;
}

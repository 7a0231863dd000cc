// Stand-in for InMobi's InMobiNative: a native ad.
package com.inmobi.ads;

public class InMobiNative {
}

// Stand-in for Google Mobile Ads internals: event logger; keeps the events sent.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzfqd {
    public final List<zzfqc> sent = new ArrayList<>();
}

// Stand-in for Google Mobile Ads internals: URL pinger; keeps the URLs pinged.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzfjv {
    public final List<String> pinged = new ArrayList<>();

    public void b(String url, Object config, zzfib info, Object extra) {
        pinged.add(url);
    }
}

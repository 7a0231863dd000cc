// Stand-in for Google Mobile Ads internals: event being built; c() sends it to its reporter.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class zzdsl {
    private final zzdsm reporter;
    private final Map<String, String> params = new HashMap<>();

    zzdsl(zzdsm reporter) {
        this.reporter = reporter;
    }

    public void b(String key, String value) {
        params.put(key, value);
    }

    public void c() {
        reporter.sent.add(params);
    }
}

// Stand-in for Google Mobile Ads internals: event reporter; keeps every event sent.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class zzdsm {
    public final List<Map<String, String>> sent = new ArrayList<>();

    public zzdsl a() {
        return new zzdsl(this);
    }
}

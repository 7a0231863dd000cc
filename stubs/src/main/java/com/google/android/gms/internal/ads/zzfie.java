// Stand-in for Google Mobile Ads internals: ad load sink: keeps the records it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzfie {
    public final List<Object> records = new ArrayList<>();

    public void b(Object record) {
        records.add(record);
    }
}

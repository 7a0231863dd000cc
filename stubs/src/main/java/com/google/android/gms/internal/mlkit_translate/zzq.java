// Stand-in for ML Kit translate internals: list collector.
package com.google.android.gms.internal.mlkit_translate;

import java.util.ArrayList;
import java.util.List;

public class zzq {
    private final List<Object> items = new ArrayList<>();

    public void a(Object item) {
        items.add(item);
    }

    public List b() {
        return items;
    }
}

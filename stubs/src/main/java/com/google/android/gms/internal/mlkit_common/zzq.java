// Stand-in for ML Kit common internals: to-string helper over a name/value chain (a head, b tail).
package com.google.android.gms.internal.mlkit_common;

import app.helper.TransportContextReader;

public class zzq {
    public final TransportContextReader a = new TransportContextReader(9);
    public TransportContextReader b = a;

    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (TransportContextReader h = a.next; h != null; h = h.next) {
            text.append(h == a.next ? "" : ", ").append(h.name).append('=').append(h.value);
        }
        return text.append('}').toString();
    }
}

// Stand-in for ML Kit translate internals: model check result.
package com.google.android.gms.internal.mlkit_translate;

public class zze {
    private final boolean ok;

    public zze(boolean ok) {
        this.ok = ok;
    }

    public boolean a() {
        return ok;
    }
}

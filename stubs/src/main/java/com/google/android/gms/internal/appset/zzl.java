// Stand-in for Play services app set ID store: keeps its context and opens the ID preferences.
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;

public final class zzl {
    public final Context a;

    public zzl(Context a) {
        this.a = a;
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}

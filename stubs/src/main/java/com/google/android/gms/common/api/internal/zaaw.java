// Stand-in for Play services' connection helper that keeps its context.
package com.google.android.gms.common.api.internal;

import android.content.Context;

public final class zaaw {
    public final Context c;

    public zaaw(Context c) {
        this.c = c;
    }
}

// Stand-in for Play services' connection helper that keeps its context.
package com.google.android.gms.common.api.internal;

import android.content.Context;

public final class zaaw {
    public Context c;
}

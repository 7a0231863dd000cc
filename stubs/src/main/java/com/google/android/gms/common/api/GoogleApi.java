// Stand-in for Play services GoogleApi: an API bound to the app context and its attribution tag.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi {
    private final Context context;

    public GoogleApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getContextAttributionTag() {
        return context.getAttributionTag();
    }
}

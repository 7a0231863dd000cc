// Stand-in for Play services Logger: logs under its tag.
package com.google.android.gms.common.logging;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}

/*
 * A debug logger bound to a fixed tag; the static overload logs under any tag.
 */
package app.translate;

import android.util.Log;

public final class LogUtil {
    public final String tag;

    public LogUtil(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        log(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

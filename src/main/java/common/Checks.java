/*
 * Static helpers: checkArgument formats its one-argument message and throws
 * IllegalArgumentException only when the check fails, and the two log methods forward to Log.w and
 * Log.e.
 */
package common;

import android.util.Log;

public final class Checks {
    public static void checkArgument(boolean ok, String format, Object arg) {
        if (!ok) {
            throw new IllegalArgumentException(String.format(format, arg));
        }
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}

/*
 * Writes one message at the given priority through Log.println.
 */
package logging;

import android.util.Log;

public final class LogWriter {
    public static void write(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}

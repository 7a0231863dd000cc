/*
 * Shared level filter. With the default WARN threshold, WARN, ERROR and ASSERT pass, while DEBUG
 * and INFO do not.
 */
package logging;

import android.util.Log;

public class LogConfig {
    public static LogConfig delegate = new LogConfig();
    public int minimumLevel = Log.WARN;

    public boolean isLoggable(int level) {
        return level >= minimumLevel;
    }
}

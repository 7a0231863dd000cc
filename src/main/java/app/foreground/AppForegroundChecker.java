/*
 * True when the device runs below Android 12 or the app targets below it.
 */
package app.foreground;

import android.content.Context;
import android.os.Build;

public final class AppForegroundChecker {
    public static boolean check(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S;
    }
}

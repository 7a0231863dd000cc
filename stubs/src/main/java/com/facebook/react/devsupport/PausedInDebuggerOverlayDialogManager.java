// Stand-in for React Native's PausedInDebuggerOverlayDialogManager: shows the overlay message with its listener (nothing to show here).
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

public final class PausedInDebuggerOverlayDialogManager {
    public static void c(PausedInDebuggerOverlayDialogManager manager, String message,
            DevSupportManager.PausedInDebuggerOverlayCommandListener listener) {
    }
}

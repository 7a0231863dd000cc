// Stand-in for React Native's PausedInDebuggerOverlayDialogManager: keeps the overlay message shown and its listener.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

public final class PausedInDebuggerOverlayDialogManager {
    public String message;
    public DevSupportManager.PausedInDebuggerOverlayCommandListener listener;

    public static void c(PausedInDebuggerOverlayDialogManager manager, String message,
            DevSupportManager.PausedInDebuggerOverlayCommandListener listener) {
        manager.message = message;
        manager.listener = listener;
    }
}

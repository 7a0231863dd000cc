// Stand-in for React Native's DevSupportManager: the paused-in-debugger overlay's command listener.
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {
    interface PausedInDebuggerOverlayCommandListener {
    }
}

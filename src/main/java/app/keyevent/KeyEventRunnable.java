/*
 * Captures a KeyEventModule, a WritableMap and a selector, so that a later run() hands the map to
 * one of the module's two static methods.
 */
package app.keyevent;

import com.facebook.react.bridge.WritableMap;
import com.github.kevinejohn.keyevent.KeyEventModule;

public final class KeyEventRunnable implements Runnable {
    public final int type;
    public final KeyEventModule module;
    public final WritableMap map;

    public KeyEventRunnable(KeyEventModule keyEventModule, WritableMap writableMap, int type) {
        this.type = type;
        this.module = keyEventModule;
        this.map = writableMap;
    }

    @Override
    public final void run() {
        WritableMap writableMap = this.map;
        KeyEventModule keyEventModule = this.module;
        // Type 0 routes to a; every other value, including negatives, routes to b.
        switch (this.type) {
            case 0:
                KeyEventModule.a(keyEventModule, writableMap);
                return;
            default:
                KeyEventModule.b(keyEventModule, writableMap);
                return;
        }
    }
}

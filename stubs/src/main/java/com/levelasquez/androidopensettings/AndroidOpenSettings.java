// Stand-in for the open-settings React module's callbacks: hands results to the JavaScript callback.
package com.levelasquez.androidopensettings;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;

public final class AndroidOpenSettings {
    public static void a(AndroidOpenSettings module, String value, Callback callback) {
        callback.invoke(value);
    }

    public static void e(Callback callback, WritableArray first, WritableArray second) {
        callback.invoke(first, second);
    }

    public static void b(Exception e) {
    }

    public static void f(Exception e) {
    }
}

// Stand-in for React Native's ToastModule: shows a toast on the module's context.
package com.facebook.react.modules.toast;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;

public class ToastModule {
    public ReactApplicationContext context;

    public static void a(ToastModule module, String message, int duration) {
        Toast.makeText(module.context, message, duration).show();
    }
}

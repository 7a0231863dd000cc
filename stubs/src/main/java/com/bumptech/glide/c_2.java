// Stand-in for react-native-iap's safe-resolve helper (obfuscated into Glide's c_2): resolves the promise.
package com.bumptech.glide;

import com.facebook.react.bridge.Promise;

public final class c_2 {
    public static void n(Promise promise, Object value) {
        promise.resolve(value);
    }
}

// Stand-in for AppLovin's obfuscated activity lifecycle callback (b_2.a).
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a {
        void onActivityCreated(Activity activity);
    }
}

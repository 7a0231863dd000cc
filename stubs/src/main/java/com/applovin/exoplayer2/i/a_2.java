// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a bundled value (i.a_2) rebuilt from its bundle.
package com.applovin.exoplayer2.i;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public class a_2 implements g_2 {
    public final Bundle bundle;

    public a_2(Bundle bundle) { this.bundle = bundle; }

    public static a_2 b(Bundle bundle) { return new a_2(bundle); }
}

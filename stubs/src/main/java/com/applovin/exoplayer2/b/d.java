// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a bundled value (b.d) rebuilt from its bundle.
package com.applovin.exoplayer2.b;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public class d implements g_2 {
    public final Bundle bundle;

    public d(Bundle bundle) { this.bundle = bundle; }

    public static d b(Bundle bundle) { return new d(bundle); }
}

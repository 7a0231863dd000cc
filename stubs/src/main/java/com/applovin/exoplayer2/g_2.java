// Stand-in for AppLovin's obfuscated copy of ExoPlayer: a bundleable value (g_2) and its creator (a).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a<T extends g_2> {
        T fromBundle_2(Bundle bundle);
    }
}

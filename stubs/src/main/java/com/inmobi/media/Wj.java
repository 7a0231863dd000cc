// Stand-in for the InMobi SDK's obfuscated asset check (Wj).
package com.inmobi.media;

public class Wj {
    public static boolean a(I2_2 asset) { return asset.a != null && !asset.a.isEmpty(); }
}

// Stand-in for the InMobi SDK's obfuscated asset url reader (Jh).
package com.inmobi.media;

public class Jh {
    public static String a(I2_2 asset) { return asset.a; }
}

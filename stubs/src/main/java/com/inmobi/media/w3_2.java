// Stand-in for the InMobi SDK's obfuscated asset host reader (w3_2).
package com.inmobi.media;

public class w3_2 {
    public static String a(I2_2 asset) { return android.net.Uri.parse(asset.a).getHost(); }
}

// Stand-in for the InMobi SDK's obfuscated error code names (d6).
package com.inmobi.media;

public class d6 {
    public static String a(int code) { return "E" + code; }
}

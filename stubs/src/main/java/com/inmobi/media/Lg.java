// Stand-in for the InMobi SDK's obfuscated string helpers (Lg).
package com.inmobi.media;

public class Lg {
    public static String a(String s) { return s.trim(); }

    public static String b(String s) { return s.toLowerCase(java.util.Locale.ROOT); }
}

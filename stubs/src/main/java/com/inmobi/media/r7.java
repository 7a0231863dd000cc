// Stand-in for the InMobi SDK's obfuscated ad unit reader (r7).
package com.inmobi.media;

public class r7 {
    public static Object[] a(ci unit) { return unit.got; }
}

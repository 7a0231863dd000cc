// Stand-in for the InMobi SDK's obfuscated telemetry value reader (Vg).
package com.inmobi.media;

public class Vg {
    public static Object a(Wg value) { return value.a; }
}

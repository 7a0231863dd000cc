// Stand-in for the InMobi SDK's obfuscated telemetry value (Wg).
package com.inmobi.media;

public class Wg {
    public final Object a;

    public Wg(Object value) { this.a = value; }
}

// Stand-in for the InMobi SDK's obfuscated telemetry value (Wg).
package com.inmobi.media;

public class Wg {
    public Object a;
}

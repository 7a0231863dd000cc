// Stand-in for the InMobi SDK's obfuscated header entry formatter (Se).
package com.inmobi.media;

import java.util.Map;

public class Se {
    public static String a(Map.Entry<?, ?> entry) { return entry.getKey() + ": " + entry.getValue(); }
}

// Stand-in for the InMobi SDK's obfuscated ad unit (ci): keeps what it is handed; its converters read the key-value pairs they are given.
package com.inmobi.media;

import org.json.JSONObject;

public class ci {
    public Object[] got;
    public static void a(ci unit) { unit.got = new Object[] {"run"}; }

    public static Object a(ki pair) { return pair.a; }

    public static Object b(ki pair) { return pair.b; }

    public static String c(ki pair) { return pair.a + "=" + pair.b; }

    public static String a(JSONObject json) { return json.optString("adType", null); }
}

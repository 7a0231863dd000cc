// Stand-in for the InMobi SDK's obfuscated ad loader (ja): keeps the calls it is handed.
package com.inmobi.media;

import android.content.Context;

public class ja {
    public Object[] got;
    public static void a(ci unit, ja loader, int state) { loader.got = new Object[] {unit, state}; }

    public static void a(ja loader, g1 config, Context context) { loader.got = new Object[] {config, context}; }

    public static void a(ja loader, ci unit, Context context) { loader.got = new Object[] {unit, context}; }
}

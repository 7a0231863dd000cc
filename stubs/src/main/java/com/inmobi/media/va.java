// Stand-in for the InMobi SDK's obfuscated native ad view holder (va): keeps the calls it is handed.
package com.inmobi.media;

public class va {
    public Object[] got;
    public static Object a(boolean flag, ci unit) {
        unit.got = new Object[] {flag};
        return flag;
    }

    public static void a(va holder, Ff event, ci unit) { holder.got = new Object[] {event, unit}; }

    public static void a(ci unit, va holder, String message) { holder.got = new Object[] {unit, message}; }
}

// Stand-in for the InMobi SDK's obfuscated ad state machine (a2_2): keeps the state change it is handed.
package com.inmobi.media;

public class a2_2 {
    public Object[] got;
    public static void a(a2_2 machine, ci unit, int state) { machine.got = new Object[] {unit, state}; }
}

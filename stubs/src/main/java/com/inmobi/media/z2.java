// Stand-in for the InMobi SDK's obfuscated render watchdog (z2): runs when posted.
package com.inmobi.media;

public class z2 {
    public int runs;

    public static void a(z2 task) { task.runs++; }
}

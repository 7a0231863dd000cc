// Stand-in for the InMobi SDK's obfuscated session ender (Sn): runs when posted.
package com.inmobi.media;

public class Sn {
    public int runs;

    public static void c(Sn task) { task.runs++; }
}

// Stand-in for the InMobi SDK's obfuscated timer (mo): runs when posted.
package com.inmobi.media;

public class mo {
    public int runs;

    public static void a(mo task) { task.runs++; }
}

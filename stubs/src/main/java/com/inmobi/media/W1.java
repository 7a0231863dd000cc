// Stand-in for the InMobi SDK's obfuscated impression tracker (W1): runs when posted.
package com.inmobi.media;

public class W1 {
    public int runs;

    public static void a(W1 task) { task.runs++; }
}

// Stand-in for the InMobi SDK's obfuscated click tracker (hi): runs when posted.
package com.inmobi.media;

public class hi {
    public int runs;

    public static void a(hi task) { task.runs++; }
}

// Stand-in for the InMobi SDK's obfuscated config fetcher (D4_2): runs when posted.
package com.inmobi.media;

public class D4_2 {
    public int runs;

    public static void a(D4_2 task) { task.runs++; }
}

// Stand-in for the InMobi SDK's obfuscated ad cache cleaner (A0_2): runs when posted.
package com.inmobi.media;

public class A0_2 {
    public int runs;

    public static void a(A0_2 task) { task.runs++; }
}

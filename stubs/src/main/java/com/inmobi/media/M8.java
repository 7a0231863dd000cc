// Stand-in for the InMobi SDK's obfuscated event queue (M8): handles a queued event.
package com.inmobi.media;

public class M8 {
    public static void a(Q5 event) { event.runs++; }
}

// Stand-in for the InMobi SDK's obfuscated queued ad event (Q5).
package com.inmobi.media;

public class Q5 {
    public int runs;
}

// Stand-in for the InMobi SDK's obfuscated ad config (g1).
package com.inmobi.media;

public class g1 {
}

// Stand-in for the InMobi SDK's obfuscated ad load failure (gk).
package com.inmobi.media;

public class gk {
}

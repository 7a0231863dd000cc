// Stand-in for the InMobi SDK's obfuscated view payload (vo).
package com.inmobi.media;

public class vo {
}

// Stand-in for the InMobi SDK's obfuscated image loader (wj).
package com.inmobi.media;

public class wj {
}

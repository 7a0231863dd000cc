// Stand-in for the InMobi SDK's obfuscated parse error sink (Eg).
package com.inmobi.media;

public class Eg {
}

// Stand-in for the InMobi SDK's obfuscated ad event (Ff).
package com.inmobi.media;

public class Ff {
}
